/*
 * Fills a SearchShopItemsFragment's six injected fields from the shared AppComponent.
 * ShopAndAuthInjectorFactory returns this injector for its case 3 instead of a
 * ShopAndAuthMembersInjector.
 */
package app.injection;

import com.ixvadex.abc.features.shop.SearchShopItemsFragment;
import dagger.android.AndroidInjector;

public final class SearchShopItemsFragmentInjector implements AndroidInjector {
    public final AppComponent component;

    public SearchShopItemsFragmentInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object obj) {
        // A wrong type throws ClassCastException, and a null argument throws NullPointerException
        // at the first assignment.
        SearchShopItemsFragment fragment = (SearchShopItemsFragment) obj;
        fragment.androidInjector = this.component.dispatchingActivityInjector();
        fragment.viewModelFactory = this.component.dispatchingInjectorMapProvider.get();
        fragment.analytics = this.component.analyticsHandlerProvider.get();
        fragment.crashlytics = this.component.crashlyticsProvider.get();
        fragment.settingsRelay = this.component.imageLoaderProvider.get();
        fragment.dataStore = this.component.localeProvider.get();
    }
}
