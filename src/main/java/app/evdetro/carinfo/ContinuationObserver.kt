package app.evdetro.carinfo

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import Ld.s_2
import Od.b_2

internal class ContinuationObserver(private val continuation: CancellableContinuation<Any?>) :
    s_2<Any?> {
    private lateinit var subscription: b_2

    override fun onComplete() {
    }

    override fun onSubscribe(d: b_2) {
        subscription = d
        // Cancelling the coroutine disposes the subscription.
        continuation.invokeOnCancellation {
            d.dispose()
        }
    }

    /**
     * Only the first item resumes the continuation, and the subscription is then disposed.
     * Completion without an item never resumes it.
     */
    override fun onNext(t: Any) {
        continuation.resume(t)
        subscription.dispose()
    }

    override fun onError(e: Throwable) {
        continuation.resumeWithException(e)
    }
}
