/*
 * The screen is driven by two live values: state holds the loading, success or error status of the
 * register call, and navigation carries the redirect to the next screen. submit sets LOADING, runs
 * the registration off the main thread, then sets SUCCESS and asks for the add-car screen. retry
 * and checkIfHasCars both run checkIfHasCarsCoroutine.
 */
package app.evdetro.carinfo

import androidx.lifecycle.viewModelScope
import app.data.PlaybackControls
import app.data.SingleLiveEvent
import app.data.path
import app.parking2.GetCarsInfoUseCase
import app.parking2.SessionUpdateUseCase
import app.resource.Resource
import app.resource.ResourceLiveData
import app.resource.ResourceStatus
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import viewmodel.BaseViewModel

/**
 * The EV parking intro: a member with a car goes on to its info; [submit] registers the member with
 * the EV service and opens the add-car form.
 */
class EvdetroRegisterViewModel(
    val getCarsInfoUseCase: GetCarsInfoUseCase,
    val registerUseCase: SessionUpdateUseCase,
    val session: PlaybackControls
) : BaseViewModel() {

    enum class RedirectActionMappings { REDIRECT_TO_ADD_CAR, REDIRECT_TO_CAR_INFO }

    /**
     * Each name here is the same enum constant, so comparing against either spelling matches.
     */
    object NavigationEvent {
        val REDIRECT_TO_ADD_CAR = RedirectActionMappings.REDIRECT_TO_ADD_CAR
        val REDIRECT_TO_CAR_INFO = RedirectActionMappings.REDIRECT_TO_CAR_INFO
    }

    /** The EV access token, kept in the session. */
    inner class TokenStorage {
        /**
         * Reads and writes go straight to session.path, so the token lives in the session rather
         * than in this object.
         */
        var token: String
            get() = session.path
            set(value) { session.path = value }
    }

    val tokenStorage = TokenStorage()
    val exceptionMapper get() = exceptionMapper()

    val state = ResourceLiveData<Resource<Unit>>()
    val navigation = SingleLiveEvent<RedirectActionMappings>()
    /**
     * bindLiveData and resourceLiveData return the same objects as state and navigation.
     */
    val bindLiveData get() = state
    val resourceLiveData get() = navigation

    suspend fun checkIfHasCars() = checkIfHasCarsCoroutine()

    /**
     * Launched in viewModelScope, so the check is cancelled along with the view model.
     */
    fun retry() {
        viewModelScope.launch { checkIfHasCarsCoroutine() }
    }

    /** The register request under the name ReportCallback calls. */
    fun requestToRegister() = submit()

    fun submit() {
        viewModelScope.launch {
            try {
                state.value = Resource(ResourceStatus.LOADING)
                // Only the registration runs on IO; the live values are set after withContext
                // returns, back on viewModelScope's dispatcher.
                withContext(Dispatchers.IO) { registerCarsCoroutine() }
                state.value = Resource(ResourceStatus.SUCCESS, Unit)
                navigation.value = NavigationEvent.REDIRECT_TO_ADD_CAR
            } catch (e: Throwable) {
                // Cancellation is rethrown so that leaving the screen stops the coroutine instead
                // of showing an error.
                if (e is CancellationException) throw e
                val exception = exceptionMapper.map(e)
                // A mapped code of 103 goes to the splash screen with no error state; any other
                // failure shows its message, with submit as the retry action.
                if (exception.code == 103) splashNavigator.navigateToSplash()
                else state.value = Resource(ResourceStatus.ERROR, message = exception.message, action = ::submit)
            }
        }
    }
}
