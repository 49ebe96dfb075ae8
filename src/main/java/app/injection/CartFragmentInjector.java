/*
 * Casts the instance to CartFragment and assigns each injected field from AppComponent. Every
 * provider's get() is called at injection time, so the fragment holds whatever each provider hands
 * out at that moment.
 */
package app.injection;

import com.ixvadex.abc.features.shop.CartFragment;
import dagger.android.AndroidInjector;

/**
 * Members injector for CartFragment: the common fragment fields plus prefs, session and profile helper.
 */
public final class CartFragmentInjector implements AndroidInjector<Object> {
    public final AppComponent component;

    public CartFragmentInjector(AppComponent component) {
        this.component = component;
    }

    @Override public void inject(Object instance) {
        // Any other instance type throws ClassCastException here, before any field is set.
        CartFragment injectedInstance = (CartFragment) instance;
        injectedInstance.androidInjector = component.dispatchingActivityInjector();
        injectedInstance.viewModelFactory = component.dispatchingInjectorMapProvider.get();
        injectedInstance.analytics = component.analyticsHandlerProvider.get();
        injectedInstance.crashlytics = component.crashlyticsProvider.get();
        // settingsRelay, dataStore, session and cardCache are filled from the image loader,
        // locale, config and phone repository providers respectively.
        injectedInstance.settingsRelay = component.imageLoaderProvider.get();
        injectedInstance.dataStore = component.localeProvider.get();
        injectedInstance.prefUtils = component.prefUtilsProvider.get();
        injectedInstance.session = component.configProvider.get();
        injectedInstance.cardCache = component.phoneRepositoryProvider.get();
    }
}
