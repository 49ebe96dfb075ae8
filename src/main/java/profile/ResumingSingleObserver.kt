/*
 * Bridges an Rx Observer to a suspended coroutine: onNext resumes it with the value and then
 * disposes the subscription stored by onSubscribe, onError resumes it with the exception, and
 * cancellation disposes the subscription.
 */
package profile

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ResumingSingleObserver<T : Any>(private val continuation: CancellableContinuation<T>) :
    Observer<T> {

    private lateinit var subscription: Disposable

    override fun onComplete() = Unit

    override fun onError(e: Throwable) {
        continuation.resumeWithException(e)
    }

    override fun onNext(t: T) {
        continuation.resume(t)
        subscription.dispose()
    }

    override fun onSubscribe(d: Disposable) {
        subscription = d

        continuation.invokeOnCancellation {
            d.dispose()
        }
    }
}
