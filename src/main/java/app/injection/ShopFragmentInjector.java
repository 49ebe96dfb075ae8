/*
 * Fills a ShopFragment's six injected fields from the shared AppComponent, calling each provider's
 * get() on every inject.
 */
package app.injection;

import com.ixvadex.abc.features.shop.ShopFragment;
import dagger.android.AndroidInjector;

public final class ShopFragmentInjector implements AndroidInjector {
    /**
     * Assigned once in the constructor and shared by all inject calls.
     */
    public final AppComponent component;

    public ShopFragmentInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object obj) {
        // A wrong argument type throws ClassCastException before any field is assigned.
        ShopFragment fragment = (ShopFragment) obj;
        fragment.androidInjector = this.component.dispatchingActivityInjector();
        fragment.viewModelFactory = this.component.dispatchingInjectorMapProvider.get();
        fragment.analytics = this.component.analyticsHandlerProvider.get();
        fragment.crashlytics = this.component.crashlyticsProvider.get();
        fragment.settingsRelay = this.component.imageLoaderProvider.get();
        fragment.dataStore = this.component.localeProvider.get();
    }
}
