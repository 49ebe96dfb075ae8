/*
 * Fills a FavoritesFragment's six injected fields from the shared AppComponent each time inject
 * runs. It uses the same providers as the Checkout, Shop and MyWalletParent fragment injectors.
 */
package app.injection;

import com.ixvadex.abc.features.favorites.FavoritesFragment;
import dagger.android.AndroidInjector;

public final class FavoritesFragmentInjector implements AndroidInjector {
    public final AppComponent component;

    public FavoritesFragmentInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object obj) {
        // A wrong argument type throws ClassCastException here, before any field is written.
        FavoritesFragment fragment = (FavoritesFragment) obj;
        fragment.androidInjector = this.component.dispatchingActivityInjector();
        fragment.viewModelFactory = this.component.dispatchingInjectorMapProvider.get();
        fragment.analytics = this.component.analyticsHandlerProvider.get();
        fragment.crashlytics = this.component.crashlyticsProvider.get();
        fragment.settingsRelay = this.component.imageLoaderProvider.get();
        fragment.dataStore = this.component.localeProvider.get();
    }
}
