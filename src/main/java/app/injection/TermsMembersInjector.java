/*
 * Fills six fields of a TermsFragment from the shared AppComponent: one from
 * dispatchingActivityInjector() and five from provider get() calls made during each inject. The
 * argument is cast first, so an object of another type throws ClassCastException before any field
 * is set.
 */
package app.injection;

import com.ixvadex.abc.features.terms.TermsFragment;
import dagger.android.AndroidInjector;

public final class TermsMembersInjector implements AndroidInjector<Object> {
    public final AppComponent component;

    public TermsMembersInjector(AppComponent component) {
        this.component = component;
    }

    @Override public void inject(Object instance) {
        TermsFragment injectedInstance = (TermsFragment) instance;
        injectedInstance.androidInjector = component.dispatchingActivityInjector();
        injectedInstance.viewModelFactory = component.dispatchingInjectorMapProvider.get();
        injectedInstance.analytics = component.analyticsHandlerProvider.get();
        injectedInstance.crashlytics = component.crashlyticsProvider.get();
        injectedInstance.settingsRelay = component.imageLoaderProvider.get();
        injectedInstance.dataStore = component.localeProvider.get();
    }
}
