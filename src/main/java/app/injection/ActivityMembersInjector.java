/*
 * Injects dependencies into one of four screens, chosen by an index fixed at construction:
 * ABCLiveActivity, MyBalanceFragment, SetCardActivity or EvdetroRegisterActivity. inject switches
 * on the index, casts the screen to that type and calls one private method, which writes public
 * fields from the shared AppComponent. For the live activity it also builds a LivePresenter from
 * three mappers and component providers. The index must match the object passed in, or the cast
 * throws ClassCastException.
 */
package app.injection;

import com.ixvadex.abc.features.card.SetCardActivity;
import com.ixvadex.abc.features.life.ABCLiveActivity;
import com.ixvadex.abc.features.evdetro.EvdetroRegisterActivity;
import app.balance.MyBalanceFragment;
import app.news.LivePresenter;
import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;
import mapper.LiveArticleMapper;
import mapper.LiveTeamMapper;
import mapper.LiveGameMapper;

public final class ActivityMembersInjector implements AndroidInjector<Object> {
    public final AppComponent component;
    /**
     * Set once at construction, so one instance injects only one screen type;
     * ScreenInjectorFactory supplies 0 to 3.
     */
    public final int index;

    public ActivityMembersInjector(AppComponent component, int i) {
        this.index = i;
        this.component = component;
    }

    @Override public void inject(Object instance) {
        // Any index above 2, or below 0, is treated as EvdetroRegisterActivity.
        switch (index) {
            case 0:
                injectLiveActivity((ABCLiveActivity) instance);
                return;
            case 1:
                injectBalanceFragment((MyBalanceFragment) instance);
                return;
            case 2:
                injectSetCardActivity((SetCardActivity) instance);
                return;
            default:
                injectEvdetroRegisterActivity((EvdetroRegisterActivity) instance);
                return;
        }
    }


    private void injectLiveActivity(ABCLiveActivity instance){
        ABCLiveActivity injectedInstance = instance;
        injectedInstance.androidInjector = component.dispatchingActivityInjector();
        injectedInstance.apiService = component.dataSourceProvider.get();
        injectedInstance.prefUtils = component.prefUtilsProvider.get();
        injectedInstance.appExceptionFactory = component.analyticsProvider.get();
        injectedInstance.dataStore = component.localeProvider.get();
        injectedInstance.navigator = component.schedulerProvider.get();
        injectedInstance.analytics = component.analyticsHandlerProvider.get();
        // Wrapped as a Lazy, so phoneUtilProvider is called only on the first get() and that value
        // is kept for later calls.
        injectedInstance.phoneNumberCache = DoubleCheck.lazy(component.phoneUtilProvider);
        injectedInstance.settingsRelay = component.imageLoaderProvider.get();
        // A new LivePresenter and three new mappers are built on every injection rather than taken
        // from a provider. movieProvider.get() is called once per mapper, three times in all, and
        // analyticsProvider and schedulerProvider are called a second time beyond the field
        // assignments above.
        injectedInstance.presenter = new LivePresenter(
                component.analyticsProvider.get(),
                new LiveArticleMapper(
                        component.movieProvider.get()
                ),
                new LiveTeamMapper(
                        component.movieProvider.get()
                ),
                new LiveGameMapper(
                        component.movieProvider.get()
                ),
                component.schedulerProvider.get()
        );
    }


    private void injectBalanceFragment(MyBalanceFragment instance){
        MyBalanceFragment injectedInstance = instance;
        injectedInstance.androidInjector = component.dispatchingActivityInjector();
        injectedInstance.analytics = component.analyticsHandlerProvider.get();
        // session comes from configProvider, the same provider SetCardActivity uses for its
        // session field.
        injectedInstance.session = component.configProvider.get();
        injectedInstance.prefUtils = component.prefUtilsProvider.get();
        injectedInstance.dataStore = component.localeProvider.get();
        injectedInstance.viewModelFactory = component.dispatchingInjectorMapProvider.get();
    }


    private void injectSetCardActivity(SetCardActivity instance){
        SetCardActivity injectedInstance = instance;
        injectedInstance.androidInjector = component.dispatchingActivityInjector();
        injectedInstance.session = component.configProvider.get();
        injectedInstance.cardFormatter = component.phoneRepositoryProvider.get();
        injectedInstance.viewModelFactory = component.dispatchingInjectorMapProvider.get();
        // cardState is filled from localeProvider, the provider that MyBalanceFragment uses for
        // dataStore.
        injectedInstance.cardState = component.localeProvider.get();
    }


    /**
     * Sets only the dispatching injector and the view model factory.
     */
    private void injectEvdetroRegisterActivity(EvdetroRegisterActivity instance){
        EvdetroRegisterActivity injectedInstance = instance;
        injectedInstance.androidInjector = component.dispatchingActivityInjector();
        injectedInstance.viewModelFactory = component.dispatchingInjectorMapProvider.get();
    }
}
