package app.launch.bindings

import api.LoyaltyApi
import api.ShopApi
import app.data.DataStore
import app.data.PlaybackControls
import app.error.ApiExceptionMapper
import app.launch.CheckInternetConnectionUseCase
import app.launch.UpdatePushIdUseCase
import app.launch.UpdateSettingsUseCase
import app.prefs.PrefUtils
import app.presentation.SplashNavigator
import app.session.UpdateSessionUseCase
import javax.inject.Provider

/**
 * Builds the splash view model and its startup steps (connectivity check, push id, shop settings,
 * session refresh) from the loyalty and shop APIs, the session, the preferences and the data
 * store; the error mapper and the navigator (which holds the application context) go to the base
 * view model.
 */
class SplashViewModelFactory(
    private val loyaltyApi: Provider<*>,
    private val shopApi: Provider<*>,
    private val session: Provider<*>,
    private val prefUtils: Provider<*>,
    private val dataStore: Provider<*>,
    private val exceptionMapper: Provider<*>,
    private val navigator: Provider<*>,
) : Provider<Any> {

    @Suppress("UNCHECKED_CAST")
    override fun get(): Any {
        // Taken first because its application context feeds both the connectivity check and the
        // view model.
        val splashNavigator = navigator.get() as SplashNavigator
        val context = splashNavigator.context
        // One session object is shared by the view model, the push id step and each session
        // refresh.
        val playback = session.get() as PlaybackControls
        // Each get() of the refresh provider builds a new UpdateSessionUseCase, reading the
        // loyalty API and data store at that moment.
        return SplashViewModel(
            CheckInternetConnectionUseCase(context),
            context,
            playback,
            dataStore as Provider<DataStore>,
            UpdatePushIdUseCase(playback),
            UpdateSettingsUseCase(shopApi.get() as ShopApi),
            Provider { UpdateSessionUseCase(loyaltyApi.get() as LoyaltyApi, playback, dataStore.get() as DataStore) },
            prefUtils as Provider<PrefUtils>,
        ).apply {
            _appExceptionFactory = exceptionMapper.get() as ApiExceptionMapper
            _appNavigator = splashNavigator
        }
    }
}
