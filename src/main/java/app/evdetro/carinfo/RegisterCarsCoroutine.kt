/*
 * Turns the register use case's RxJava stream into a suspending call that returns on its first
 * emitted Unit or throws the stream's error. Cancelling the caller disposes the subscription.
 */
package app.evdetro.carinfo

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun EvdetroRegisterViewModel.registerCarsCoroutine() {
    return suspendCancellableCoroutine { continuation ->
        registerUseCase.execute(Unit)
            .subscribe(object : Observer<Unit> {
                lateinit var subscription: Disposable

                override fun onSubscribe(d: Disposable) {
                    subscription = d
                    continuation.invokeOnCancellation { d.dispose() }
                }

                // Resuming first and then disposing drops any later emissions, so onNext resumes
                // the continuation only once.
                override fun onNext(t: Unit) {
                    continuation.resume(t)
                    subscription.dispose()
                }

                override fun onError(e: Throwable) {
                    continuation.resumeWithException(e)
                }

                override fun onComplete() {}
            })
    }
}
