/*
 * Posts Loading to the view model's events, then fetches a message on the IO dispatcher by
 * bridging an RxJava Observer into a suspending call, and posts either the message or an error
 * state. Failures are mapped to an AppException, while cancellation is rethrown untouched.
 */
package app.survey

import com.ixvadex.abc.exception.AppException
import app.survey.TakeSurveyViewModel.UiState
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class SubmitSurveyCoroutine(private val viewModel: TakeSurveyViewModel) {
	suspend operator fun invoke() {
		try {
			with(viewModel) {
				events.value = UiState.Loading
				events.value = UiState.ShowMessage(withContext(Dispatchers.IO) { fetchSurveyMessage() })
			}
		} catch (t: Throwable) {
			// Rethrown so that coroutine cancellation propagates instead of being shown as an
			// error.
			if (t is CancellationException) throw t
			with(viewModel) {
				val exception: AppException = errorMapper.toAppException(t)
				when (exception.code) {
					// Code 103 navigates to the splash screen instead of offering a retry.
					103 -> navigator().navigateToSplash()
					else -> events.value = UiState.ShowErrorWithRetry(exception.errorMessage, ::submitSurvey)
				}
			}
		}
	}

	// Suspends until the first message is emitted, then stops listening.
	private suspend fun TakeSurveyViewModel.fetchSurveyMessage() = suspendCancellableCoroutine<String> { cont ->
		submitSurveyUseCase.repository.fetchMessage(version).subscribe(SurveyMessageObserver(cont))
	}

	internal class SurveyMessageObserver(private val continuation: CancellableContinuation<String>) : Observer<String> {
		private lateinit var subscription : Disposable

		override fun onComplete() {}

		override fun onSubscribe(d: Disposable) {
			subscription = d
			continuation.invokeOnCancellation { d.dispose() }
		}

		/**
		 * Resumes with the first item and then disposes, so later items never resume the
		 * continuation a second time.
		 */
		override fun onNext(t: String) {
			continuation.resume(t)
			subscription.dispose()
		}

		override fun onError(e: Throwable) {
			continuation.resumeWithException(e)
		}
	}
}
