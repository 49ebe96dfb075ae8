package splash;

import app.injection.AppComponent;
import com.ixvadex.abc.features.launch.SplashActivity;
import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;

/**
 * Members injector for SplashActivity: the common activity fields plus the ViewModel factory,
 * the session and the profile helper.
 */
public final class SplashActivityInjector implements AndroidInjector<Object> {
    public final AppComponent component;

    public SplashActivityInjector(AppComponent component) {
        this.component = component;
    }

    @Override public void inject(Object instance) {
        SplashActivity injectedInstance = (SplashActivity) instance;
        injectedInstance.androidInjector = component.dispatchingActivityInjector();
        injectedInstance.apiService = component.dataSourceProvider.get();
        injectedInstance.prefUtils = component.prefUtilsProvider.get();
        injectedInstance.appExceptionFactory = component.analyticsProvider.get();
        injectedInstance.dataStore = component.localeProvider.get();
        injectedInstance.navigator = component.schedulerProvider.get();
        injectedInstance.analytics = component.analyticsHandlerProvider.get();
        injectedInstance.phoneNumberCache = DoubleCheck.lazy(component.phoneUtilProvider);
        injectedInstance.settingsRelay = component.imageLoaderProvider.get();
        injectedInstance.viewModelFactory = component.dispatchingInjectorMapProvider.get();
        injectedInstance.session = component.configProvider.get();
        injectedInstance.userPreferences = component.phoneRepositoryProvider.get();
    }
}
