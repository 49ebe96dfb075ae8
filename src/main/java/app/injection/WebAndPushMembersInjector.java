/*
 * Injects a PushActivity, ShopWebActivity or WebViewActivity, selected by the caseIndex that
 * WebAndPushInjectorFactory passes in. PushActivity gets the same nine assignments as the other
 * full activity injectors. The two web activities get only androidInjector.
 */
package app.injection;

import com.ixvadex.abc.features.launch.PushActivity;
import com.ixvadex.abc.features.shop.web.ShopWebActivity;
import com.ixvadex.abc.features.web.WebViewActivity;
import app.util.ProviderHelper;
import dagger.android.AndroidInjector;

public final class WebAndPushMembersInjector implements AndroidInjector {
    /**
     * Values 0 and 1 select the named cases. A value of 2, which the factory passes for
     * WebViewActivity, and any other value reach the default.
     */
    public final int caseIndex;
    public final AppComponent component;

    public WebAndPushMembersInjector(AppComponent appComponent, int i) {
        this.caseIndex = i;
        this.component = appComponent;
    }

    @Override
    public final void inject(Object obj) {
        switch (this.caseIndex) {
            case 0:
            		PushActivity pushActivity = (PushActivity) obj;
                pushActivity.androidInjector = this.component.dispatchingActivityInjector();
                pushActivity.apiService = this.component.dataSourceProvider.get();
                pushActivity.prefUtils = this.component.prefUtilsProvider.get();
                pushActivity.appExceptionFactory = this.component.analyticsProvider.get();
                pushActivity.dataStore = this.component.localeProvider.get();
                pushActivity.navigator = this.component.schedulerProvider.get();
                pushActivity.analytics = this.component.analyticsHandlerProvider.get();
                // ProviderHelper takes the phoneUtilProvider itself rather than a value from it.
                pushActivity.phoneNumberCache = ProviderHelper.phoneNumberCache(this.component.phoneUtilProvider);
                pushActivity.settingsRelay = this.component.imageLoaderProvider.get();
                return;
            case 1:
            		((ShopWebActivity) obj).androidInjector = this.component.dispatchingActivityInjector();
                return;
            default:
                ((WebViewActivity) obj).androidInjector = this.component.dispatchingActivityInjector();
                return;
        }
    }
}
