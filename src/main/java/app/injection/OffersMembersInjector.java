/*
 * Injects dependencies into one of five screens, chosen by an index fixed at construction;
 * OffersScreenInjectorFactory creates it with indexes 0 to 4. inject casts the screen to the type
 * for the index and calls its private method, so a mismatched object throws ClassCastException.
 * OffersActivity is the one screen that receives more than the dispatching injector: it gets ten
 * fields from the shared AppComponent.
 */
package app.injection;

import com.ixvadex.abc.features.account.MyAccountActivity;
import com.ixvadex.abc.features.events.OffersActivity;
import com.ixvadex.abc.features.login.EmployeeFormActivity;
import com.ixvadex.abc.features.evdetro.EvdetroMoreInfoActivity;
import app.ads2.AdFragment;
import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;

public final class OffersMembersInjector implements AndroidInjector<Object> {
    public final AppComponent component;
    /**
     * This numbering differs from the factory's. Factory index 2 (EmployeeFormActivity) becomes 1
     * here, 5 becomes 2, 6 becomes 3 and 7 becomes 4, because the factory's other cases use
     * separate injectors.
     */
    public final int index;

    public OffersMembersInjector(AppComponent component, int i) {
        this.index = i;
        this.component = component;
    }

    @Override public void inject(Object instance) {
        // Any index above 3, or below 0, is treated as EvdetroMoreInfoActivity.
        switch (index) {
            case 0:
                injectAdFragment((AdFragment) instance);
                return;
            case 1:
                injectEmployeeFormActivity((EmployeeFormActivity) instance);
                return;
            case 2:
                injectMyAccountActivity((MyAccountActivity) instance);
                return;
            case 3:
                injectOffersActivity((OffersActivity) instance);
                return;
            default:
                injectEvdetroMoreInfoActivity((EvdetroMoreInfoActivity) instance);
                return;
        }
    }


    /**
     * Only the android injector is set for AdFragment, EmployeeFormActivity, MyAccountActivity and
     * EvdetroMoreInfoActivity.
     */
    private void injectAdFragment(AdFragment instance){
        AdFragment injectedInstance = instance;
        injectedInstance.androidInjector = component.dispatchingActivityInjector();
    }


    private void injectEmployeeFormActivity(EmployeeFormActivity instance){
        EmployeeFormActivity injectedInstance = instance;
        injectedInstance.androidInjector = component.dispatchingActivityInjector();
    }


    private void injectMyAccountActivity(MyAccountActivity instance){
        MyAccountActivity injectedInstance = instance;
        injectedInstance.androidInjector = component.dispatchingActivityInjector();
    }


    /**
     * Each get() runs during inject, so every provider used here except phoneUtilProvider is
     * called for each OffersActivity injected.
     */
    private void injectOffersActivity(OffersActivity instance){
        OffersActivity injectedInstance = instance;
        injectedInstance.androidInjector = component.dispatchingActivityInjector();
        injectedInstance.apiService = component.dataSourceProvider.get();
        injectedInstance.prefUtils = component.prefUtilsProvider.get();
        injectedInstance.appExceptionFactory = component.analyticsProvider.get();
        injectedInstance.dataStore = component.localeProvider.get();
        injectedInstance.navigator = component.schedulerProvider.get();
        injectedInstance.analytics = component.analyticsHandlerProvider.get();
        // DoubleCheck.lazy defers phoneUtilProvider until the first get() on the Lazy and keeps
        // that result for later calls.
        injectedInstance.phoneNumberCache = DoubleCheck.lazy(component.phoneUtilProvider);
        injectedInstance.settingsRelay = component.imageLoaderProvider.get();
        injectedInstance.viewModelFactory = component.dispatchingInjectorMapProvider.get();
    }


    /**
     * Reached by index 4 from the factory and by any other unmatched index.
     */
    private void injectEvdetroMoreInfoActivity(EvdetroMoreInfoActivity instance){
        EvdetroMoreInfoActivity injectedInstance = instance;
        injectedInstance.androidInjector = component.dispatchingActivityInjector();
    }
}
