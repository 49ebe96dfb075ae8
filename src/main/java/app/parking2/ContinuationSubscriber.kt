package app.parking2

import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

/**
 * Bridges a subscription to a coroutine: the first value, an error or an empty completion resumes
 * the continuation.
 */
class ContinuationSubscriber<T : Any> : io.reactivex.Observer<T> {
    private val continuation: CancellableContinuation<T>
    lateinit var subscription: io.reactivex.disposables.Disposable
        private set

    constructor(continuation: CancellableContinuation<T>) {
        this.continuation = continuation
    }

    override fun onSubscribe(disposable: io.reactivex.disposables.Disposable) {
        subscription = disposable
        // Cancelling the coroutine disposes this subscription.
        continuation.invokeOnCancellation({ disposable.dispose() })
    }

    /**
     * Resumes with the value, then disposes the subscription.
     */
    override fun onNext(t: T) {
        continuation.resumeWith(Result.success(t))
        subscription.dispose()
    }

    override fun onError(e: Throwable) {
        continuation.resumeWithException(e)
    }

    // Completing without a value fails the call, as no value will come.
    override fun onComplete() {
        if (continuation.isActive) continuation.resumeWithException(NoSuchElementException("No value received"))
    }
}
