/*
 * Fills six fields of a StoresFragment from the shared AppComponent. inject casts its argument, so
 * any other type throws ClassCastException before a field is written. The assignments match those
 * for AboutFragment, SubcategoryFragment and TermsFragment field for field, using the same
 * providers.
 */
package app.injection;

import app.stores.StoresFragment;
import dagger.android.AndroidInjector;

public final class ProfileMembersInjector implements AndroidInjector<Object> {
    public final AppComponent component;

    public ProfileMembersInjector(AppComponent component) {
        this.component = component;
    }

    @Override public void inject(Object instance) {
        StoresFragment injectedInstance = (StoresFragment) instance;
        injectedInstance.androidInjector = component.dispatchingActivityInjector();
        injectedInstance.viewModelFactory = component.dispatchingInjectorMapProvider.get();
        injectedInstance.analytics = component.analyticsHandlerProvider.get();
        injectedInstance.crashlytics = component.crashlyticsProvider.get();
        injectedInstance.settingsRelay = component.imageLoaderProvider.get();
        injectedInstance.dataStore = component.localeProvider.get();
    }
}
