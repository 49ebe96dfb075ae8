/*
 * Publishes LOADING, then each emitted result after the subclass's onResult hook, or the mapped
 * error with a retry that reruns the whole observation; the observer joins the shared disposables
 * before the use case starts.
 */
package app.presentation

import androidx.lifecycle.MutableLiveData
import app.error.ApiExceptionMapper
import app.resource.Resource
import app.resource.ResourceStatus
import com.ixvadex.abc.exception.AppException
import io.reactivex.disposables.CompositeDisposable

/**
 * Runs [useCase] for [params] and publishes its loading state, result or error (with a retry) to
 * [liveData]; [onResult] sees each result first.
 */
abstract class BaseObserver<T : Any, U : RxUseCase>(
    private val useCase: U,
    private val params: Any?,
    private val liveData: MutableLiveData<Resource<T>>,
    private val exceptionFactory: ApiExceptionMapper,
    private val disposables: CompositeDisposable
) {

    abstract fun onResult(result: T)

    fun observe() {
        liveData.value = Resource(ResourceStatus.LOADING)
        val observer = object : ErrorHandlingObserver<T>(exceptionFactory) {
            override fun onNext(t: T) {
                onResult(t)
                liveData.value = Resource(ResourceStatus.SUCCESS, t)
            }

            override fun handleError(appException: AppException) {
                // The retry is ::observe, so retrying sets LOADING again and subscribes a fresh
                // observer.
                liveData.value = Resource(ResourceStatus.ERROR, null, appException.message, ::observe, appException.code)
            }
        }
        // Added before execute, so clearing the disposables also ends this request.
        disposables.add(observer)
        useCase.execute(params, observer)
    }
}
