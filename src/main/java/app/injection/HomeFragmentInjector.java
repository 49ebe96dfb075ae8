/*
 * Fills a HomeFragment from the shared AppComponent with the six common fragment fields, plus
 * prefUtils, a configProvider value stored as sessionRepository, and a gsonProvider value.
 */
package app.injection;

import com.ixvadex.abc.features.home.HomeFragment;
import dagger.android.AndroidInjector;

public final class HomeFragmentInjector implements AndroidInjector {
    public final AppComponent component;

    public HomeFragmentInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object obj) {
        // Assignments run in order, so a provider that throws leaves the later fields unset.
        HomeFragment fragment = (HomeFragment) obj;
        fragment.androidInjector = this.component.dispatchingActivityInjector();
        fragment.viewModelFactory = this.component.dispatchingInjectorMapProvider.get();
        fragment.analytics = this.component.analyticsHandlerProvider.get();
        fragment.crashlytics = this.component.crashlyticsProvider.get();
        fragment.settingsRelay = this.component.imageLoaderProvider.get();
        fragment.dataStore = this.component.localeProvider.get();
        fragment.prefUtils = this.component.prefUtilsProvider.get();
        fragment.sessionRepository = this.component.configProvider.get();
        fragment.gson = this.component.gsonProvider.get();
    }
}
