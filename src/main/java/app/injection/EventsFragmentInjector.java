/*
 * Fills an EventsFragment from AppComponent: the dispatching activity injector plus five values
 * read through providers at injection time. These are the same fields the category and balance
 * fragment injectors assign.
 */
package app.injection;

import app.ui2.EventsFragment;
import dagger.android.AndroidInjector;

public final class EventsFragmentInjector implements AndroidInjector {
    public final AppComponent component;

    public EventsFragmentInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object obj) {
        // Any other instance type fails this cast before a field is written.
        EventsFragment fragment = (EventsFragment) obj;
        fragment.androidInjector = this.component.dispatchingActivityInjector();
        fragment.viewModelFactory = this.component.dispatchingInjectorMapProvider.get();
        fragment.analytics = this.component.analyticsHandlerProvider.get();
        fragment.crashlytics = this.component.crashlyticsProvider.get();
        fragment.settingsRelay = this.component.imageLoaderProvider.get();
        fragment.dataStore = this.component.localeProvider.get();
    }
}
