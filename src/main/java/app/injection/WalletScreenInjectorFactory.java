/*
 * Creates the injector for one of six screens from an index fixed at construction. create casts
 * the argument to the expected type and calls getClass(), so a null screen throws
 * NullPointerException and a wrong type throws ClassCastException before an injector is built.
 * AboutFragment goes to AboutMembersInjector, and StoreWebViewActivity and VerificationActivity
 * share one injector, as its 0 and 1.
 */
package app.injection;

import com.ixvadex.abc.features.about.AboutFragment;
import com.ixvadex.abc.features.authentication.VerificationActivity;
import com.ixvadex.abc.features.balance.CheckBalanceFragment;
import com.ixvadex.abc.features.balance.MyWalletParentFragment;
import com.ixvadex.abc.features.shop.ShopFragment;
import com.ixvadex.abc.features.stores.StoreWebViewActivity;
import dagger.android.AndroidInjector;

public final class WalletScreenInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;
    public final int index;

    public WalletScreenInjectorFactory(AppComponent component, int index) {
        this.index = index;
        this.component = component;
    }

    @Override public AndroidInjector create(Object instance) {
        switch (index) {
            case 0:
                ((AboutFragment) instance).getClass();
                return new AboutMembersInjector(component);
            case 1:
                ((CheckBalanceFragment) instance).getClass();
                return new CheckBalanceFragmentInjector(component);
            case 2:
                ((MyWalletParentFragment) instance).getClass();
                return new MyWalletParentFragmentInjector(component);
            case 3:
                ((ShopFragment) instance).getClass();
                return new ShopFragmentInjector(component);
            case 4:
                ((StoreWebViewActivity) instance).getClass();
                return new StoreAndVerificationMembersInjector(component, 0);
            // VerificationActivity is the fallback for every index outside 0 to 4, negative ones
            // included.
            default:
                ((VerificationActivity) instance).getClass();
                return new StoreAndVerificationMembersInjector(component, 1);
        }
    }
}
