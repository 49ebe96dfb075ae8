package tasks

import androidx.lifecycle.MutableLiveData
import app.error.ApiExceptionMapper
import app.presentation.ErrorHandlingObserver
import app.presentation.RxUseCase
import app.resource.Resource
import com.ixvadex.abc.exception.AppException

/**
 * Runs a use case once for its params and carries the request into the LiveData: loading first,
 * then the result, or the mapped error with the retry action (when there is one).
 */
open class FetchTask(
    val useCase: RxUseCase,
    val params: Any?,
    liveData: MutableLiveData<*>,
    val exceptionFactory: ApiExceptionMapper,
    val retry: (() -> Unit)?
) {
    @Suppress("UNCHECKED_CAST")
    val liveData = liveData as MutableLiveData<Resource<Any?>>

    open fun onSuccess(value: Any?) = Unit

    fun run() = execute()

    fun execute() {
        liveData.value = Resource.loading()
        useCase.execute(params, object : ErrorHandlingObserver<Any?>(exceptionFactory) {
            override fun onNext(t: Any) {
                liveData.value = Resource.success(t)
                onSuccess(t)
            }

            override fun handleError(appException: AppException) {
                liveData.value = Resource(app.resource.ResourceStatus.ERROR, null, appException.message, retry, appException.code)
            }
        })
    }
}
