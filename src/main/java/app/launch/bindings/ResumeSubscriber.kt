/*
 * Bridges an RxJava observer to a suspended coroutine. The first AuthResult resumes the
 * continuation, and an error resumes it with that exception. Cancelling the coroutine disposes the
 * subscription.
 */
package app.launch.bindings

import app.auth.AuthResult
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

// Resumes the continuation with the first emitted value, then disposes the subscription.
class ResumeSubscriber(
    private val continuation: CancellableContinuation<AuthResult>,
) : Observer<AuthResult> {
    private lateinit var subscription: Disposable
    override fun onError(e: Throwable) { continuation.resumeWithException(e) }
    override fun onSubscribe(d: Disposable) {
        subscription = d
        continuation.invokeOnCancellation { d.dispose() }
    }
    override fun onComplete() { }
    /**
     * Disposing right after resume stops later emissions from reaching this observer.
     */
    override fun onNext(t: AuthResult) { continuation.resume(t); subscription.dispose() }
}
