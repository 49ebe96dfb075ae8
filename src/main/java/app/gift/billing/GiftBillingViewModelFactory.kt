package app.gift.billing

import android.content.Context
import app.data.DataStore
import app.data.PlaybackControls
import app.error.ApiExceptionMapper
import app.launch.UpdatePushIdUseCase
import app.launch.UpdateSettingsUseCase
import app.launch.bindings.SplashViewModel
import app.prefs.PrefUtils
import app.presentation.SplashNavigator
import app.session.UpdateSessionUseCase
import app.launch.CheckInternetConnectionUseCase
import javax.inject.Provider

/**
 * Builds the splash view model from the providers in the order AppComponent passes them: the
 * connection check, the context, the session, the data store, the push id update, the shop
 * settings request, the session refresh, the preferences, then the error mapper and navigator
 * of the base view model. The data store, session refresh and preferences stay providers, read
 * when the splash needs them.
 */
class GiftBillingViewModelFactory(
    private val connectionCheck: Provider<*>,
    private val context: Provider<*>,
    private val session: Provider<*>,
    private val dataStore: Provider<*>,
    private val pushIdUseCase: Provider<*>,
    private val settingsUseCase: Provider<*>,
    private val sessionUseCase: Provider<*>,
    private val prefUtils: Provider<*>,
    private val exceptionMapper: Provider<*>,
    private val navigator: Provider<*>
) : Provider<Any> {

    /**
     * The three Provider casts are unchecked, so a wrong element type fails only when the splash
     * calls get(), not here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(): Any = SplashViewModel(
        connectionCheck.get() as CheckInternetConnectionUseCase,
        context.get() as Context,
        session.get() as PlaybackControls,
        dataStore as Provider<DataStore>,
        pushIdUseCase.get() as UpdatePushIdUseCase,
        settingsUseCase.get() as UpdateSettingsUseCase,
        sessionUseCase as Provider<UpdateSessionUseCase>,
        prefUtils as Provider<PrefUtils>
    ).apply {
        // The base fields are set after construction, so the SplashViewModel constructor and init
        // blocks cannot rely on them.
        _appExceptionFactory = exceptionMapper.get() as ApiExceptionMapper
        _appNavigator = navigator.get() as SplashNavigator
    }
}
