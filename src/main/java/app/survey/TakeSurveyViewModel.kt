/*
 * Loads a survey by bridging an Rx observable into a coroutine, and reports progress through
 * events as UiState values. getSurvey posts Loading, then waits on the IO dispatcher for the first
 * item. It stores that item's Int as version and posts Loaded with its String. A failure either
 * navigates to splash or posts ShowErrorWithRetry, whose retry calls getSurvey again. submitSurvey
 * runs SubmitSurveyCoroutine in viewModelScope.
 */
package app.survey

import io.reactivex.Observer

import io.reactivex.disposables.Disposable

import androidx.lifecycle.viewModelScope

import viewmodel.BaseViewModel

import com.ixvadex.abc.exception.AppException

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

import java.util.concurrent.CancellationException

import app.resource.ResourceLiveData

import usecase.GetSurveyUseCase
import usecase.SubmitSurveyUseCase

class TakeSurveyViewModel(
    private val getSurveyUseCase: GetSurveyUseCase,
    val submitSurveyUseCase: SubmitSurveyUseCase,
) : BaseViewModel() {

    /**
     * Stays -1 until a survey has loaded, then holds the first value of the loaded pair.
     */
    var version: Int = -1

    val events: ResourceLiveData<UiState> = ResourceLiveData()

    fun getSurvey() {
        viewModelScope.launch {
            try {
                events.post(UiState.Loading)
                // Waits for the first emitted survey on the IO dispatcher
                val surveyDetails = withContext(Dispatchers.IO) {
                    val survey = getSurveyUseCase.repository.getSurvey()
                    suspendCancellableCoroutine<Pair<Int, String>> { continuation ->
                        survey.subscribe(SurveyObserver(continuation))
                    }
                }
                version = surveyDetails.first
                events.post(UiState.Loaded(surveyDetails.second))
            } catch (exception: Throwable) {
                if (exception is CancellationException) {
                    // Cancellation is rethrown so the coroutine ends when viewModelScope is
                    // cancelled, instead of posting an error state.
                    throw exception
                }
                val appException: AppException = errorMapper.toAppException(exception)
                val splashNavigator = navigator()
                // Code 103 navigates to splash with no event posted; any other code posts the
                // mapped message with a retry.
                if (appException.code == 103) {
                    splashNavigator.navigateToSplash()
                } else {
                    events.post(UiState.ShowErrorWithRetry(appException.errorMessage, this@TakeSurveyViewModel::getSurvey))
                }
            }
        }
    }

    /** Records the survey just filled in; the server's message comes back as ShowMessage. */
    fun submitSurvey() {
        viewModelScope.launch { SubmitSurveyCoroutine(this@TakeSurveyViewModel)() }
    }

    /**
     * Resumes its continuation with the first item or the error. A source that completes without
     * an item leaves the waiting coroutine suspended until it is cancelled.
     */
    private class SurveyObserver<T : Any>(val continuation: CancellableContinuation<T>) : Observer<T> {

        private lateinit var subscription: Disposable

        override fun onComplete() {
        }

        override fun onNext(result: T) {
            continuation.resume(result)
            // Disposing after the first item stops the source from delivering further items to an
            // already resumed continuation.
            subscription.dispose()
        }

        override fun onError(throwable: Throwable) {
            continuation.resumeWith(Result.failure(throwable))
        }

        override fun onSubscribe(disposable: Disposable) {
            subscription = disposable
            // Cancelling the waiting coroutine disposes the subscription.
            continuation.invokeOnCancellation { disposable.dispose() }
        }
    }

    /**
     * UiState is not sealed, so a when over UiState needs an else branch.
     */
    interface UiState {

        class ShowMessage(
            val message: String,
        ) : UiState

        /**
         * getSurvey passes a bound reference to itself as retry, so retrying reruns the whole
         * load, starting from Loading.
         */
        class ShowErrorWithRetry(
            val message: String,
            val retry: (() -> Unit)?,
        ) : UiState

        class Loaded(
            val hash: String,
        ) : UiState

        object Loading : UiState
    }
}
