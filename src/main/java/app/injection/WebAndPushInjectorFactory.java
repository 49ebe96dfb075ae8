/*
 * Dagger Android factory that checks the incoming instance against its construction-time caseIndex
 * and returns the injector for that type. Case 2 returns a ProfileMembersInjector for
 * StoresFragment, so the default branch passes member case 2 rather than 3.
 */
package app.injection;

import com.ixvadex.abc.features.launch.PushActivity;
import com.ixvadex.abc.features.shop.web.ShopWebActivity;
import com.ixvadex.abc.features.web.WebViewActivity;
import app.stores.StoresFragment;
import dagger.android.AndroidInjector;
import dagger.android.AndroidInjector.Factory;

public final class WebAndPushInjectorFactory implements Factory {
    /**
     * Values 0 to 2 pick named branches. Any other value falls to WebViewActivity.
     */
    public final int caseIndex;
    public final AppComponent component;

    public WebAndPushInjectorFactory(AppComponent appComponent, int i) {
        this.caseIndex = i;
        this.component = appComponent;
    }

    // Maps each bound type to its case in WebAndPushMembersInjector
    @Override
    public final AndroidInjector create(Object obj) {
        switch (this.caseIndex) {
            case 0:
                ((PushActivity) obj).getClass();
                return new WebAndPushMembersInjector(this.component, 0);
            case 1:
                ((ShopWebActivity) obj).getClass();
                return new WebAndPushMembersInjector(this.component, 1);
            case 2:
                ((StoresFragment) obj).getClass();
                return new ProfileMembersInjector(this.component);
            default:
                ((WebViewActivity) obj).getClass();
                return new WebAndPushMembersInjector(this.component, 2);
        }
    }
}
