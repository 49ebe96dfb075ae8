/*
 * Loads the car list through getCarsInfoUseCase and publishes the first car to carInfoState and
 * currentCar. The Observable is wrapped in a cancellable suspension on the IO dispatcher, and the
 * state writes happen after withContext returns to the caller's dispatcher. On failure, the ERROR
 * resource also carries getCarInfo as a function reference.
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

internal class GetCarInfoJob(
    private val viewModel: CarInfoViewModel
) {

    suspend fun run() {
        try {
            viewModel.carInfoState.value = Resource(ResourceStatus.LOADING)
            val carInfoList: List<RecordInfo> =
                withContext(Dispatchers.IO) {
                    suspendCancellableCoroutine {
                        viewModel.getCarsInfoUseCase.getCarsInfo(Unit).subscribe(
                            object : Observer<List<RecordInfo>> {
                                override fun onComplete() {}

                                override fun onError(e: Throwable) {
                                    it.resumeWithException(e)
                                }

                                override fun onNext(result: List<RecordInfo>) {
                                    // The first emitted list resumes the coroutine. Disposing
                                    // right after keeps a later emission from resuming it twice.
                                    it.resume(result)
                                    subscription.dispose()
                                }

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
            // With an empty list, currentCar becomes null and the !! below throws, which the catch
            // handles like any other failure.
            viewModel.currentCar = carInfoList.firstOrNull()
            viewModel.carInfoState.value =
                Resource(ResourceStatus.SUCCESS, viewModel.currentCar!!)
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            val appEx = viewModel.exceptionMapper().map(e)
            val navigator = viewModel.navigator()
            // Code 103 navigates to the splash screen and leaves carInfoState at LOADING. Other
            // failures publish ERROR with the mapped message.
            if (appEx.code == 103) {
                navigator.navigateToSplash()
            } else {
                viewModel.carInfoState.value =
                    Resource(ResourceStatus.ERROR, null, appEx.message, viewModel::getCarInfo, null)
            }
        }
    }
}
