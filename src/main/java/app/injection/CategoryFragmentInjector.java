/*
 * Fills a CategoryFragment when the android injector runs it: the dispatching activity injector
 * first, then one provider get() each for the view model factory, analytics, crash reporting,
 * settingsRelay and dataStore.
 */
package app.injection;

import app.shop.CategoryFragment;
import dagger.android.AndroidInjector;

/**
 * Members injector for CategoryFragment: the common fragment fields.
 */
public final class CategoryFragmentInjector implements AndroidInjector<Object> {
    public final AppComponent component;

    public CategoryFragmentInjector(AppComponent component) {
        this.component = component;
    }

    @Override public void inject(Object instance) {
        // A wrong instance type throws here before any field is assigned.
        CategoryFragment injectedInstance = (CategoryFragment) instance;
        injectedInstance.androidInjector = component.dispatchingActivityInjector();
        injectedInstance.viewModelFactory = component.dispatchingInjectorMapProvider.get();
        injectedInstance.analytics = component.analyticsHandlerProvider.get();
        injectedInstance.crashlytics = component.crashlyticsProvider.get();
        injectedInstance.settingsRelay = component.imageLoaderProvider.get();
        injectedInstance.dataStore = component.localeProvider.get();
    }
}
