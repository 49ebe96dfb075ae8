/*
 * Fills an OrdersHistoryFragment with the six common fragment fields from the shared AppComponent.
 * It adds a prefUtilsProvider value under the field name prefs.
 */
package app.injection;

import com.ixvadex.abc.features.history.OrdersHistoryFragment;
import dagger.android.AndroidInjector;

public final class OrdersHistoryFragmentInjector implements AndroidInjector {
    public final AppComponent component;

    public OrdersHistoryFragmentInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object obj) {
        // The cast throws ClassCastException for any other type, leaving every field untouched.
        OrdersHistoryFragment fragment = (OrdersHistoryFragment) obj;
        fragment.androidInjector = this.component.dispatchingActivityInjector();
        fragment.viewModelFactory = this.component.dispatchingInjectorMapProvider.get();
        fragment.analytics = this.component.analyticsHandlerProvider.get();
        fragment.crashlytics = this.component.crashlyticsProvider.get();
        fragment.settingsRelay = this.component.imageLoaderProvider.get();
        fragment.dataStore = this.component.localeProvider.get();
        fragment.prefs = this.component.prefUtilsProvider.get();
    }
}
