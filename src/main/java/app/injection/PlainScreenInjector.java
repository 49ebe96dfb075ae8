/*
 * Injects a RewardsSectionFragment with the six common fragment fields plus prefUtils. Each value
 * is read from the shared AppComponent's providers on every inject call.
 */
package app.injection;

import app.rewards.RewardsSectionFragment;
import dagger.android.AndroidInjector;

public final class PlainScreenInjector implements AndroidInjector {
    /**
     * The shared component, never replaced after construction.
     */
    public final AppComponent component;

    public PlainScreenInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object obj) {
        // Only RewardsSectionFragment instances are accepted; any other type throws
        // ClassCastException here.
        RewardsSectionFragment fragment = (RewardsSectionFragment) obj;
        fragment.androidInjector = this.component.dispatchingActivityInjector();
        fragment.viewModelFactory = this.component.dispatchingInjectorMapProvider.get();
        fragment.analytics = this.component.analyticsHandlerProvider.get();
        fragment.crashlytics = this.component.crashlyticsProvider.get();
        fragment.settingsRelay = this.component.imageLoaderProvider.get();
        fragment.dataStore = this.component.localeProvider.get();
        fragment.prefUtils = this.component.prefUtilsProvider.get();
    }
}
