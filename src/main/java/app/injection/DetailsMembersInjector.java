/*
 * Injects either ABCLiveDetailsActivity (index 0) or SettingsFragment (any other index) from the
 * shared AppComponent; DetailsScreenInjectorFactory creates it with 0 or 1. inject casts the
 * argument to the chosen type, so a mismatched object throws ClassCastException.
 */
package app.injection;

import com.ixvadex.abc.features.life.ABCLiveDetailsActivity;
import com.ixvadex.abc.features.settings.SettingsFragment;
import dagger.android.AndroidInjector;

public final class DetailsMembersInjector implements AndroidInjector<Object> {
    public final AppComponent component;
    public final int index;

    public DetailsMembersInjector(AppComponent component, int i) {
        this.index = i;
        this.component = component;
    }

    @Override public void inject(Object instance) {
        switch (index) {
            case 0:
                injectLiveDetailsActivity((ABCLiveDetailsActivity) instance);
                return;
            // Every non-zero index, negative ones included, reaches SettingsFragment.
            default:
                injectSettingsFragment((SettingsFragment) instance);
                return;
        }
    }


    private void injectLiveDetailsActivity(ABCLiveDetailsActivity instance){
        ABCLiveDetailsActivity injectedInstance = instance;
        injectedInstance.androidInjector = component.dispatchingActivityInjector();
        // This screen's field is named viewModelProviderFactory, but it takes the same provider as
        // the viewModelFactory fields elsewhere.
        injectedInstance.viewModelProviderFactory = component.dispatchingInjectorMapProvider.get();
    }


    private void injectSettingsFragment(SettingsFragment instance){
        SettingsFragment injectedInstance = instance;
        injectedInstance.androidInjector = component.dispatchingActivityInjector();
        injectedInstance.analytics = component.analyticsHandlerProvider.get();
        injectedInstance.viewModelFactory = component.dispatchingInjectorMapProvider.get();
    }
}
