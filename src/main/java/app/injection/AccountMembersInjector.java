/*
 * Injects dependencies into one of seven account-related screens, chosen by an index fixed at
 * construction; AccountScreenInjectorFactory creates instances with indexes 0 to 6. inject
 * switches on the index, casts the argument to that screen type and calls the matching private
 * method. Each method writes public fields of the screen from the shared AppComponent, calling the
 * component's providers at that moment. The index and the object passed in must agree, or the cast
 * throws ClassCastException.
 */
package app.injection;

import com.ixvadex.abc.features.account.AccountFragment;
import com.ixvadex.abc.features.authentication.NewProfileActivity;
import com.ixvadex.abc.features.checkin.CheckinActivity;
import com.ixvadex.abc.features.gift.GiftTermsFragment;
import com.ixvadex.abc.features.movies.MoviesActivity;
import com.ixvadex.abc.features.evdetro.EvdetroCarInfoActivity;
import com.ixvadex.abc.features.stores.DirectoryFragment;
import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;

public final class AccountMembersInjector implements AndroidInjector<Object> {
    public final AppComponent component;
    /**
     * Fixed once, so one instance serves only one screen type. This numbering is this class's own
     * and differs from the factory's: factory index 4 (GiftTermsFragment) creates index 3 here,
     * because the factory's other screens use separate injectors.
     */
    public final int index;

    public AccountMembersInjector(AppComponent component, int i) {
        this.index = i;
        this.component = component;
    }

    @Override public void inject(Object instance) {
        // Any index above 5, or below 0, is treated as EvdetroCarInfoActivity.
        switch (index) {
            case 0:
                injectAccountFragment((AccountFragment) instance);
                return;
            case 1:
                injectCheckinActivity((CheckinActivity) instance);
                return;
            case 2:
                injectDirectoryFragment((DirectoryFragment) instance);
                return;
            case 3:
                injectGiftTermsFragment((GiftTermsFragment) instance);
                return;
            case 4:
                injectMoviesActivity((MoviesActivity) instance);
                return;
            case 5:
                injectNewProfileActivity((NewProfileActivity) instance);
                return;
            default:
                injectEvdetroCarInfoActivity((EvdetroCarInfoActivity) instance);
                return;
        }
    }


    /**
     * AccountFragment, DirectoryFragment and GiftTermsFragment get the same two fields here: the
     * dispatching injector and the analytics handler from analyticsHandlerProvider.
     */
    private void injectAccountFragment(AccountFragment instance){
        AccountFragment injectedInstance = instance;
        injectedInstance.androidInjector = component.dispatchingActivityInjector();
        injectedInstance.analytics = component.analyticsHandlerProvider.get();
    }


    /**
     * CheckinActivity, MoviesActivity and NewProfileActivity share the same first nine assignments
     * from the same providers. CheckinActivity adds resultHandler from configProvider, while
     * MoviesActivity adds viewModelFactory instead.
     */
    private void injectCheckinActivity(CheckinActivity instance){
        CheckinActivity injectedInstance = instance;
        injectedInstance.androidInjector = component.dispatchingActivityInjector();
        injectedInstance.apiService = component.dataSourceProvider.get();
        injectedInstance.prefUtils = component.prefUtilsProvider.get();
        injectedInstance.appExceptionFactory = component.analyticsProvider.get();
        injectedInstance.dataStore = component.localeProvider.get();
        injectedInstance.navigator = component.schedulerProvider.get();
        injectedInstance.analytics = component.analyticsHandlerProvider.get();
        // DoubleCheck.lazy wraps the provider without calling it, so no phone util is obtained
        // during injection. It is fetched on the first get() of the Lazy, and the same value is
        // returned on later calls.
        injectedInstance.phoneNumberCache = DoubleCheck.lazy(component.phoneUtilProvider);
        injectedInstance.settingsRelay = component.imageLoaderProvider.get();
        injectedInstance.resultHandler = component.configProvider.get();
    }


    private void injectDirectoryFragment(DirectoryFragment instance){
        DirectoryFragment injectedInstance = instance;
        injectedInstance.androidInjector = component.dispatchingActivityInjector();
        injectedInstance.analytics = component.analyticsHandlerProvider.get();
    }


    private void injectGiftTermsFragment(GiftTermsFragment instance){
        GiftTermsFragment injectedInstance = instance;
        injectedInstance.androidInjector = component.dispatchingActivityInjector();
        injectedInstance.analytics = component.analyticsHandlerProvider.get();
    }


    private void injectMoviesActivity(MoviesActivity instance){
        MoviesActivity injectedInstance = instance;
        injectedInstance.androidInjector = component.dispatchingActivityInjector();
        injectedInstance.apiService = component.dataSourceProvider.get();
        injectedInstance.prefUtils = component.prefUtilsProvider.get();
        injectedInstance.appExceptionFactory = component.analyticsProvider.get();
        injectedInstance.dataStore = component.localeProvider.get();
        injectedInstance.navigator = component.schedulerProvider.get();
        injectedInstance.analytics = component.analyticsHandlerProvider.get();
        injectedInstance.phoneNumberCache = DoubleCheck.lazy(component.phoneUtilProvider);
        injectedInstance.settingsRelay = component.imageLoaderProvider.get();
        // viewModelFactory takes dispatchingInjectorMapProvider, as it does for
        // EvdetroCarInfoActivity.
        injectedInstance.viewModelFactory = component.dispatchingInjectorMapProvider.get();
    }


    private void injectNewProfileActivity(NewProfileActivity instance){
        NewProfileActivity injectedInstance = instance;
        injectedInstance.androidInjector = component.dispatchingActivityInjector();
        injectedInstance.apiService = component.dataSourceProvider.get();
        injectedInstance.prefUtils = component.prefUtilsProvider.get();
        injectedInstance.appExceptionFactory = component.analyticsProvider.get();
        injectedInstance.dataStore = component.localeProvider.get();
        injectedInstance.navigator = component.schedulerProvider.get();
        injectedInstance.analytics = component.analyticsHandlerProvider.get();
        injectedInstance.phoneNumberCache = DoubleCheck.lazy(component.phoneUtilProvider);
        injectedInstance.settingsRelay = component.imageLoaderProvider.get();
    }


    /**
     * Reached for index 6, which the factory's default branch passes, and for any other unmatched
     * index. Of the four fields set here, only androidInjector, prefUtils and dataStore overlap
     * with the other activities; it gets no apiService or analytics.
     */
    private void injectEvdetroCarInfoActivity(EvdetroCarInfoActivity instance){
        EvdetroCarInfoActivity injectedInstance = instance;
        injectedInstance.androidInjector = component.dispatchingActivityInjector();
        injectedInstance.viewModelFactory = component.dispatchingInjectorMapProvider.get();
        injectedInstance.prefUtils = component.prefUtilsProvider.get();
        injectedInstance.dataStore = component.localeProvider.get();
    }
}
