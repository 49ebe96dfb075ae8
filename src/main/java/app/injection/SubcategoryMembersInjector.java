/*
 * Fills six fields of a SubcategoryFragment from the shared AppComponent;
 * OffersScreenInjectorFactory returns it for any index outside 0 to 7. inject casts its argument,
 * so a different type throws ClassCastException, and each provider's get() runs on every
 * injection.
 */
package app.injection;

import com.ixvadex.abc.features.shop.SubcategoryFragment;
import dagger.android.AndroidInjector;

public final class SubcategoryMembersInjector implements AndroidInjector<Object> {
    public final AppComponent component;

    public SubcategoryMembersInjector(AppComponent component) {
        this.component = component;
    }

    @Override public void inject(Object instance) {
        SubcategoryFragment injectedInstance = (SubcategoryFragment) instance;
        injectedInstance.androidInjector = component.dispatchingActivityInjector();
        injectedInstance.viewModelFactory = component.dispatchingInjectorMapProvider.get();
        injectedInstance.analytics = component.analyticsHandlerProvider.get();
        injectedInstance.crashlytics = component.crashlyticsProvider.get();
        injectedInstance.settingsRelay = component.imageLoaderProvider.get();
        injectedInstance.dataStore = component.localeProvider.get();
    }
}
