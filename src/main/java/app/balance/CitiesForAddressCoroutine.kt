/*
 * Loads the address city list for MyProfileViewModel by turning an RxJava Observable into a
 * suspending call. It reports loading, then success or a mapped error, through citiesState. The
 * subscription runs inside the IO dispatcher, and the first list it emits resumes the coroutine.
 */
package app.balance

import app.resource.Resource

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

suspend fun MyProfileViewModel.citiesForAddressCoroutine() {

    try {
        citiesState.value = Resource.loading()

        val cities = withContext(Dispatchers.IO) {
            suspendCancellableCoroutine<List<String>> { continuation ->

                getAddressCitiesUseCase.buildObservable(Unit).subscribe(
                    object : Observer<List<String>> {

                        lateinit var subscription: Disposable

                        override fun onComplete() {
                        }

                        override fun onSubscribe(d: Disposable) {
                            subscription = d
                            // Cancelling the coroutine disposes the upstream subscription, so the
                            // Observable stops working for a caller that has gone away.
                            continuation.invokeOnCancellation {
                                d.dispose()
                            }
                        }

                        override fun onNext(t: List<String>) {
                            // Only the first list is used. The coroutine resumes first, then the
                            // disposal stops later onNext calls from resuming the continuation a
                            // second time.
                            continuation.resume(t)
                            subscription.dispose()
                        }

                        override fun onError(e: Throwable) {
                            continuation.resumeWithException(e)
                        }
                    }
                )
            }
        }

        citiesState.value = Resource.success(cities)

    } catch (e: Throwable) {
        // Cancellation is rethrown so that a cancelled scope is not turned into an error state.
        if (e is CancellationException) throw e

        val exception = exceptionMapper().map(e)

        // Mapped code 103 leads to the splash screen instead of an error state. Every other code
        // is published as an error in citiesState.
        if (exception.code == 103) {
            navigator().navigateToSplash()
        } else {
            citiesState.value = Resource.error(exception.msg)
        }
    }
}
