package app.request

import Ld.s_2
import Od.b_2
import kotlinx.coroutines.CancellableContinuation

/**
 * Resumes the continuation with the first emitted value and then disposes the subscription.
 */
internal class ResumeObserver<T : Any>(private val continuation: CancellableContinuation<T>) :
    s_2<T> {
    private lateinit var subscription: b_2

    override fun onComplete() {
        /* no-op */
    }

    override fun onSubscribe(d: b_2) {
        subscription = d
        // Cancelling the coroutine disposes the upstream subscription so no result arrives after
        // cancellation.
        continuation.invokeOnCancellation { d.dispose() }
    }

    override fun onNext(t: T) {
        // Only the first value resumes; the subscription is disposed right after to stop further
        // emissions.
        continuation.resumeWith(Result.success(t))
        subscription.dispose()
    }

    override fun onError(e: Throwable) {
        // Errors resume the caller with an exception; no dispose is needed since the source has
        // terminated.
        continuation.resumeWith(Result.failure(e))
    }
}
