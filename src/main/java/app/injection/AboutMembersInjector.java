/*
 * Fills the dependency fields of an AboutFragment from the shared AppComponent. The constructor
 * keeps the component, and each inject call casts its argument and assigns six fields: one from
 * dispatchingActivityInjector() and five from get() calls on component providers, made at
 * injection time.
 */
package app.injection;

import com.ixvadex.abc.features.about.AboutFragment;
import dagger.android.AndroidInjector;

public final class AboutMembersInjector implements AndroidInjector<Object> {
    public final AppComponent component;

    public AboutMembersInjector(AppComponent component) {
        this.component = component;
    }

    @Override public void inject(Object instance) {
        // An argument of any other type throws ClassCastException here, before any field is
        // written.
        AboutFragment injectedInstance = (AboutFragment) instance;
        injectedInstance.androidInjector = component.dispatchingActivityInjector();
        injectedInstance.viewModelFactory = component.dispatchingInjectorMapProvider.get();
        injectedInstance.analytics = component.analyticsHandlerProvider.get();
        injectedInstance.crashlytics = component.crashlyticsProvider.get();
        injectedInstance.settingsRelay = component.imageLoaderProvider.get();
        injectedInstance.dataStore = component.localeProvider.get();
    }
}
