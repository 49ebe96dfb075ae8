/*
 * Runs the splash-screen startup sequence and reports its outcome through one-shot LiveData
 * events. fetchNeeded checks connectivity, handles the push ID or notification-permission prompt,
 * can fetch settings for an update check, and refreshes the session when no genre is held. It then
 * posts whether a genre is present. The permission prompt and update exits post their own event
 * and throw CancellationException, which the outer catch rethrows so no error Resource follows.
 * login runs the session use case on its own and reports through loginState.
 */
package app.launch.bindings

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import androidx.lifecycle.viewModelScope
import viewmodel.BaseViewModel
import app.data.DataStore
import app.resource.Resource
import app.resource.ResourceStatus
import app.data.SingleLiveEvent
import com.onesignal.OneSignal
import app.data.PlaybackControls
import javax.inject.Provider
import app.session.UpdateSessionUseCase
import app.launch.CheckInternetConnectionUseCase
import app.launch.UpdatePushIdUseCase
import app.launch.UpdateSettingsUseCase
import app.auth.AuthResult
import app.prefs.PrefUtils
import com.ixvadex.abc.R
import com.ixvadex.abc.exception.AppException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

@SuppressLint("StaticFieldLeak")
class SplashViewModel(
	// Use cases
	private val checkInternetConnectionUseCase: CheckInternetConnectionUseCase,
	// Context
	private val context: Context,
	private val session: PlaybackControls,
	// Storage
	private val dataStore: Provider<DataStore>,
	private val updatePushIdUseCase: UpdatePushIdUseCase,
	val updateSettingsUseCase: UpdateSettingsUseCase,
	private val updateSessionUseCase: Provider<UpdateSessionUseCase>,
	private val prefUtils: Provider<PrefUtils>
) : BaseViewModel() {

	private companion object {
		private val MIN_SPLASH_DURATION = 0.0.seconds
	}

	val fetchNeededState = SingleLiveEvent<Resource<Boolean>>()
	val notificationPermissionEvent = SingleLiveEvent<Unit>()
	val updatePushEvent = SingleLiveEvent<Unit>()
	val loginState = SingleLiveEvent<Resource<Unit>>()

	private suspend fun ensureInternetConnection() {
		if (!checkInternetConnectionUseCase(Unit)) {
			val errorMessage = context.getString(R.string.error_no_connection)
			// Thrown into fetchNeeded's general catch, so it reaches the screen as an ERROR
			// Resource with a retry.
			throw AppException(500, -1000, errorMessage, null, null)
		}
	}

	private suspend fun updatePushIdIfPermitted() {
		// On Android 13+, only update push ID if permission is granted.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !OneSignal.Notifications.permission) {
			// While the session is playing, neither the prompt event nor a push ID update happens,
			// and startup continues.
			if (!session.isPlaying()) {
				notificationPermissionEvent.postValue(Unit)
				// Ends the launched coroutine without posting an ERROR, since the screen already
				// got the prompt event.
				throw CancellationException()
			}
		} else {
			updatePushIdUseCase(Unit)
		}
	}

	private suspend fun updateSettingsAndCheckUpdate() {
		try {
			val settingsResult = withContext(Dispatchers.IO) {
				updateSettings()
			}
			if (settingsResult.code != null && settingsResult.isAuthorized != null) {
				// A missing or non-numeric code becomes 0. For example, "25304" from an authorized
				// member stops startup, while "abc" never does.
				val versionCode = settingsResult.code?.toIntOrNull() ?: 0
				if (settingsResult.isAuthorized && versionCode > 25303) {
					updatePushEvent.postValue(Unit)
					throw CancellationException()
				}
			}
		} catch (e: CancellationException) {
			throw e
		} catch (_: Throwable) {
			// Ignore settings errors
		}
	}

	/**
	 * Determine if we need to fetch Settings and Session at startup.
	 */
	@SuppressLint("InlinedApi")
	@Suppress("EmptyCatchBlock")
	fun fetchNeeded(checkUpdate: Boolean = true) {
		viewModelScope.launch {
			try {
				fetchNeededState.postValue(Resource(ResourceStatus.LOADING))

				ensureInternetConnection()

				val startTimeMillis = System.currentTimeMillis()

				updatePushIdIfPermitted()
				if (checkUpdate) updateSettingsAndCheckUpdate()

				if (session.getGenre().isEmpty()) {
					withContext(Dispatchers.Default) {
						// Failures are ignored inside refreshSession, so a session that still has
						// no genre leads to SUCCESS false, not an error.
						refreshSession()
					}
				}

				val elapsedTime = (System.currentTimeMillis() - startTimeMillis).milliseconds
				if (elapsedTime < MIN_SPLASH_DURATION) {
					delay(MIN_SPLASH_DURATION - elapsedTime)
				}

				// A genre is read again after the refresh. When one is present, the stored
				// loginResponse is cleared and the result is true.
				if (session.getGenre().isNotEmpty()) {
					dataStore.get().loginResponse = null
					fetchNeededState.postValue(Resource(ResourceStatus.SUCCESS, true))
				} else {
					fetchNeededState.postValue(Resource(ResourceStatus.SUCCESS, false))
				}
			} catch (e: CancellationException) {
				// Already posted to an event. Don't post a general ResourceError instead.
				throw e
			} catch (e: Throwable) {
				val exception = exceptionMapper().map(e)
				// The retry callback reruns fetchNeeded with its default, so the retry always
				// includes the update check.
				fetchNeededState.postValue(Resource(ResourceStatus.ERROR, null, exception.message, this@SplashViewModel::fetchNeeded, exception.code))
			}
		}
	}

	// The names the splash screen's callbacks start and rerun the startup sequence by.
	fun start() = fetchNeeded()

	fun reload() = fetchNeeded()

	fun login() {
		val loginUseCase = updateSessionUseCase.get()
		val params = UpdateSessionUseCase.Params(false)

		viewModelScope.launch {
			try {
				loginState.postValue(Resource(ResourceStatus.LOADING))
				val response = loginUseCase(params)

				loginState.postValue(Resource(ResourceStatus.SUCCESS, Unit))
			} catch (e: CancellationException) {
				throw e
			} catch (t: Throwable) {
				val exam = exceptionMapper().map(t)
				// Code 103 advances the session before the error is posted. The retry callback
				// reruns login.
				if (exam.code == 103) {
					session.next()
				}

				loginState.postValue(Resource(ResourceStatus.ERROR, null, exam.message, this@SplashViewModel::login, exam.code))
			}
		}
	}

	/**
	 * Stores the result in DataStore before returning it. Errors reach
	 * updateSettingsAndCheckUpdate, which ignores them.
	 */
	private suspend fun updateSettings(): AuthResult {
		// Fetch settings
		// The settings carry both the version code and whether the member is signed in
		return updateSettingsUseCase(Unit).also { dataStore.get().authResult = it }
	}

	/**
	 * Used only by fetchNeeded, and it swallows every failure, including cancellation.
	 */
	private suspend fun refreshSession() {
		val loginUseCase = updateSessionUseCase.get()
		try {
			val response = loginUseCase(UpdateSessionUseCase.Params(false))
		} catch (_: Throwable) {
			// Session refresh failures are ignored here
		}
	}
}
