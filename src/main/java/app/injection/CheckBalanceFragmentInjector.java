/*
 * Fills a CheckBalanceFragment with the same six fields the category fragment injector sets.
 * Values are read from AppComponent's providers each time inject runs.
 */
package app.injection;

import com.ixvadex.abc.features.balance.CheckBalanceFragment;
import dagger.android.AndroidInjector;

/**
 * Members injector for CheckBalanceFragment: the common fragment fields.
 */
public final class CheckBalanceFragmentInjector implements AndroidInjector<Object> {
    public final AppComponent component;

    public CheckBalanceFragmentInjector(AppComponent component) {
        this.component = component;
    }

    @Override public void inject(Object instance) {
        // The cast fails for any other type before a field is written.
        CheckBalanceFragment injectedInstance = (CheckBalanceFragment) instance;
        injectedInstance.androidInjector = component.dispatchingActivityInjector();
        injectedInstance.viewModelFactory = component.dispatchingInjectorMapProvider.get();
        injectedInstance.analytics = component.analyticsHandlerProvider.get();
        injectedInstance.crashlytics = component.crashlyticsProvider.get();
        // settingsRelay takes the image loader provider and dataStore takes the locale provider.
        injectedInstance.settingsRelay = component.imageLoaderProvider.get();
        injectedInstance.dataStore = component.localeProvider.get();
    }
}
