/*
 * Deletes one car by turning the RxJava Observable from deleteCarUseCase into a suspending call.
 * It reports through messageState: LOADING first, then SUCCESS with the returned string, or ERROR
 * with the mapped message. The deleteCarJob extension at the bottom starts it inside the caller's
 * coroutine.
 */
package app.evdetro.carinfo

import app.resource.Resource
import app.resource.ResourceStatus
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import models.RecordInfo

internal class DeleteCarJob(
    private val viewModelRef: CarInfoViewModel,
    private val carToDelete: RecordInfo
) {

    suspend fun run() {
        try {
            viewModelRef.messageState.value = Resource(ResourceStatus.LOADING)
            val result: String =
                withContext(Dispatchers.IO) {
                    suspendCancellableCoroutine {
                        // Null first or second fields of the car are sent as empty strings.
                        viewModelRef.deleteCarUseCase.deleteCar(
                            carToDelete.first ?: "",
                            carToDelete.second ?: ""
                        ).subscribe(
                            object : Observer<String> {
                                override fun onComplete() {}

                                override fun onError(e: Throwable) {
                                    it.resumeWithException(e)
                                }

                                override fun onNext(result: String) {
                                    // Only the first emission is used. Disposing right after
                                    // resuming stops a later onNext from resuming the continuation
                                    // a second time, which would throw.
                                    it.resume(result)
                                    subscription.dispose()
                                }

                                // RxJava calls onSubscribe before any onNext, so subscription is
                                // set before onNext disposes it. Cancelling the coroutine disposes
                                // the Rx subscription here.
                                override fun onSubscribe(d: Disposable) {
                                    subscription = d
                                    it.invokeOnCancellation {
                                        d.dispose()
                                    }
                                }

                                private lateinit var subscription: Disposable
                            })
                    }
                }
            viewModelRef.messageState.value = Resource(ResourceStatus.SUCCESS, result)
        } catch (e: Throwable) {
            // Coroutine cancellation is rethrown rather than shown as an error; on the JVM,
            // kotlinx's CancellationException is this same class.
            if (e is CancellationException) throw e
            val appEx = viewModelRef.exceptionMapper().map(e)
            val navigator = viewModelRef.navigator()
            // A mapped code of 103 sends the user to the splash screen and leaves messageState at
            // LOADING. Any other failure becomes an ERROR that carries the mapped message.
            if (appEx.code == 103) {
                navigator.navigateToSplash()
            } else {
                viewModelRef.messageState.value = Resource(ResourceStatus.ERROR, null, appEx.message, null, null)
            }
        }
    }
}

/** Deletes [car] for the car-info screen's confirm dialog. */
suspend fun CarInfoViewModel.deleteCarJob(car: RecordInfo) = DeleteCarJob(this, car).run()
