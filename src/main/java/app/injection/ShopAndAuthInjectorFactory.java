/*
 * Dagger Android factory that checks the incoming instance against its construction-time caseIndex
 * and returns the injector for that type. Most branches return a ShopAndAuthMembersInjector. Case
 * 3 returns a separate SearchShopItemsFragmentInjector, so each factory index after 3 is one above
 * the member case it selects.
 */
package app.injection;

import com.ixvadex.abc.features.authentication.LoginActivity;
import com.ixvadex.abc.features.gift.GiftCardFragment;
import com.ixvadex.abc.features.shop.CheckoutWebViewActivity;
import com.ixvadex.abc.features.shop.SearchShopItemsFragment;
import com.ixvadex.abc.features.evdetro.EvdetroAddCarActivity;
import com.ixvadex.abc.features.survey.SurveyActivity;
import com.ixvadex.abc.features.terms.WebViewTextActivity;
import dagger.android.AndroidInjector;
import dagger.android.AndroidInjector.Factory;

public final class ShopAndAuthInjectorFactory implements Factory {
    /**
     * Values 0 to 5 pick named branches. Any other value lands on the WebViewTextActivity default.
     */
    public final int caseIndex;
    public final AppComponent component;

    public ShopAndAuthInjectorFactory(AppComponent appComponent, int i) {
        this.caseIndex = i;
        this.component = appComponent;
    }

    // Maps each bound type to its case in ShopAndAuthMembersInjector
    @Override
    public final AndroidInjector create(Object obj) {
        switch (this.caseIndex) {
            case 0:
                ((CheckoutWebViewActivity) obj).getClass();
                return new ShopAndAuthMembersInjector(this.component, 0);
            case 1:
                ((GiftCardFragment) obj).getClass();
                return new ShopAndAuthMembersInjector(this.component, 1);
            case 2:
                ((LoginActivity) obj).getClass();
                return new ShopAndAuthMembersInjector(this.component, 2);
            case 3:
                ((SearchShopItemsFragment) obj).getClass();
                return new SearchShopItemsFragmentInjector(this.component);
            // For example, factory index 4 builds member case 3, the EvdetroAddCarActivity branch.
            // Index 5 gives member case 4, and the default gives member case 5.
            case 4:
                ((EvdetroAddCarActivity) obj).getClass();
                return new ShopAndAuthMembersInjector(this.component, 3);
            case 5:
                ((SurveyActivity) obj).getClass();
                return new ShopAndAuthMembersInjector(this.component, 4);
            default:
                ((WebViewTextActivity) obj).getClass();
                return new ShopAndAuthMembersInjector(this.component, 5);
        }
    }
}
