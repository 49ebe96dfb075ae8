/*
 * Bridges an RxJava Observer to a suspended coroutine, which resumes with the first emitted item
 * or with the error.
 */
package app.evdetro.carinfo

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

internal class ContinuationObserver(private val continuation: CancellableContinuation<Any?>) :
    Observer<Any?> {
    private lateinit var subscription: Disposable

    override fun onComplete() {
    }

    override fun onSubscribe(d: Disposable) {
        subscription = d
        // Cancelling the waiting coroutine disposes the upstream subscription, so the source is
        // not left running.
        continuation.invokeOnCancellation {
            d.dispose()
        }
    }

    override fun onNext(t: Any) {
        continuation.resume(t)
        // Disposing right after resuming ends the subscription after one item, since a
        // continuation can be resumed only once.
        subscription.dispose()
    }

    override fun onError(e: Throwable) {
        continuation.resumeWithException(e)
    }
}
