/*
 * Fills a MyProfileFragment with the six common fragment fields from the shared AppComponent. It
 * also stores a phoneRepositoryProvider value in the loadingState field.
 */
package app.injection;

import com.ixvadex.abc.features.account.MyProfileFragment;
import dagger.android.AndroidInjector;

public final class MyProfileFragmentInjector implements AndroidInjector {
    public final AppComponent component;

    public MyProfileFragmentInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object obj) {
        // A non-MyProfileFragment argument throws ClassCastException before any assignment.
        MyProfileFragment fragment = (MyProfileFragment) obj;
        fragment.androidInjector = this.component.dispatchingActivityInjector();
        fragment.viewModelFactory = this.component.dispatchingInjectorMapProvider.get();
        fragment.analytics = this.component.analyticsHandlerProvider.get();
        fragment.crashlytics = this.component.crashlyticsProvider.get();
        fragment.settingsRelay = this.component.imageLoaderProvider.get();
        fragment.dataStore = this.component.localeProvider.get();
        fragment.loadingState = this.component.phoneRepositoryProvider.get();
    }
}
