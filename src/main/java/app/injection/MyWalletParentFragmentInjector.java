/*
 * Fills a MyWalletParentFragment's six injected fields from the shared AppComponent, calling each
 * provider's get() once per inject.
 */
package app.injection;

import com.ixvadex.abc.features.balance.MyWalletParentFragment;
import dagger.android.AndroidInjector;

public final class MyWalletParentFragmentInjector implements AndroidInjector {
    /**
     * Set once in the constructor and reused by every inject call.
     */
    public final AppComponent component;

    public MyWalletParentFragmentInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object obj) {
        // A wrong type throws ClassCastException, and a null argument reaches the first assignment
        // and throws NullPointerException.
        MyWalletParentFragment fragment = (MyWalletParentFragment) obj;
        fragment.androidInjector = this.component.dispatchingActivityInjector();
        fragment.viewModelFactory = this.component.dispatchingInjectorMapProvider.get();
        fragment.analytics = this.component.analyticsHandlerProvider.get();
        fragment.crashlytics = this.component.crashlyticsProvider.get();
        fragment.settingsRelay = this.component.imageLoaderProvider.get();
        fragment.dataStore = this.component.localeProvider.get();
    }
}
