/*
 * Fills a ShopItemDetailsFragment with the six common fragment fields from the shared
 * AppComponent. It adds a configProvider value under the field name sessionRepository.
 */
package app.injection;

import com.ixvadex.abc.features.shop.ShopItemDetailsFragment;
import dagger.android.AndroidInjector;

public final class ShopItemDetailsFragmentInjector implements AndroidInjector {
    public final AppComponent component;

    public ShopItemDetailsFragmentInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object obj) {
        // A wrong type throws ClassCastException, and a null argument throws NullPointerException
        // at the first assignment.
        ShopItemDetailsFragment fragment = (ShopItemDetailsFragment) obj;
        fragment.androidInjector = this.component.dispatchingActivityInjector();
        fragment.viewModelFactory = this.component.dispatchingInjectorMapProvider.get();
        fragment.analytics = this.component.analyticsHandlerProvider.get();
        fragment.crashlytics = this.component.crashlyticsProvider.get();
        fragment.settingsRelay = this.component.imageLoaderProvider.get();
        fragment.dataStore = this.component.localeProvider.get();
        fragment.sessionRepository = this.component.configProvider.get();
    }
}
