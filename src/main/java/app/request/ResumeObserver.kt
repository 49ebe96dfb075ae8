/*
 * Turns the first item of an RxJava Observable into the result of a suspended coroutine. It
 * resumes with success on the first item and with failure on error.
 */
package app.request

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.CancellableContinuation

/**
 * Resumes the continuation with the first emitted value and then disposes the subscription.
 */
internal class ResumeObserver<T : Any>(private val continuation: CancellableContinuation<T>) :
    Observer<T> {
    private lateinit var subscription: Disposable

    override fun onComplete() {
        /* no-op */
    }

    override fun onSubscribe(d: Disposable) {
        subscription = d
        // Cancelling the coroutine disposes the upstream subscription.
        continuation.invokeOnCancellation { d.dispose() }
    }

    override fun onNext(t: T) {
        continuation.resumeWith(Result.success(t))
        // Disposing right after resuming stops later items from reaching this observer.
        subscription.dispose()
    }

    override fun onError(e: Throwable) {
        continuation.resumeWith(Result.failure(e))
    }
}
