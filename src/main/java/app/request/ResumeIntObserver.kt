/*
 * Bridges an RxJava Observer to a suspended coroutine. Cancellation disposes the subscription, the
 * first value resumes the coroutine and ends the stream, and an error resumes it with failure.
 */
package app.request

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.CancellableContinuation

/**
 * Resumes the continuation with the first emitted value and then disposes the subscription.
 */
internal class ResumeIntObserver<T : Any>(private val continuation: CancellableContinuation<T>) : Observer<T> {
    private lateinit var subscription: Disposable

    /**
     * Completion is ignored; only onNext or onError resume the caller.
     */
    override fun onComplete() = Unit

    override fun onSubscribe(d: Disposable) {
        subscription = d
        continuation.invokeOnCancellation { d.dispose() }
    }

    override fun onNext(t: T) {
        continuation.resumeWith(Result.success(t))
        subscription.dispose()
    }

    override fun onError(e: Throwable) {
        continuation.resumeWith(Result.failure(e))
    }
}
