/*
 * Fills an EmployeeFormFragment's injectable fields from the shared AppComponent. The first six
 * assignments use the same providers as the other single-fragment injectors, and two more add the
 * phoneUtilProvider and phoneRepositoryProvider values.
 */
package app.injection;

import com.ixvadex.abc.features.login.EmployeeFormFragment;
import dagger.android.AndroidInjector;

public final class EmployeeFormFragmentInjector implements AndroidInjector {
    public final AppComponent component;

    public EmployeeFormFragmentInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object obj) {
        // A wrong type throws ClassCastException here, and a null argument throws
        // NullPointerException at the first assignment.
        EmployeeFormFragment fragment = (EmployeeFormFragment) obj;
        fragment.androidInjector = this.component.dispatchingActivityInjector();
        fragment.viewModelFactory = this.component.dispatchingInjectorMapProvider.get();
        fragment.analytics = this.component.analyticsHandlerProvider.get();
        fragment.crashlytics = this.component.crashlyticsProvider.get();
        fragment.settingsRelay = this.component.imageLoaderProvider.get();
        fragment.dataStore = this.component.localeProvider.get();
        fragment.phoneNumberUtil = this.component.phoneUtilProvider.get();
        fragment.profileHelper = this.component.phoneRepositoryProvider.get();
    }
}
