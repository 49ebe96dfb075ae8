/*
 * Fills the injectable fields of a CheckoutFragment from one shared AppComponent. Each inject call
 * pulls every value from a component provider at that moment.
 */
package app.injection;

import com.ixvadex.abc.features.shop.CheckoutFragment;
import dagger.android.AndroidInjector;

public final class CheckoutFragmentInjector implements AndroidInjector {
    /**
     * Set once in the constructor and reused by every inject call.
     */
    public final AppComponent component;

    public CheckoutFragmentInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object obj) {
        // A non-CheckoutFragment argument throws ClassCastException before any field is written.
        CheckoutFragment fragment = (CheckoutFragment) obj;
        fragment.androidInjector = this.component.dispatchingActivityInjector();
        fragment.viewModelFactory = this.component.dispatchingInjectorMapProvider.get();
        fragment.analytics = this.component.analyticsHandlerProvider.get();
        fragment.crashlytics = this.component.crashlyticsProvider.get();
        fragment.settingsRelay = this.component.imageLoaderProvider.get();
        fragment.dataStore = this.component.localeProvider.get();
    }
}
