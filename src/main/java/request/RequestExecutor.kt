package request

import androidx.lifecycle.MutableLiveData
import app.error.ApiExceptionMapper
import app.presentation.ErrorHandlingObserver
import app.presentation.RxUseCase
import app.resource.Resource
import app.resource.ResourceStatus
import com.ixvadex.abc.exception.AppException

/**
 * Runs a use case and carries it into the LiveData: loading first, then onResult turns the result
 * into the LiveData's value; a failure posts the error with a retry that runs the request again.
 */
class RequestExecutor<R : Any, T>(
    private val useCase: RxUseCase,
    private val params: Any?,
    private val liveData: MutableLiveData<Resource<T>>,
    private val exceptionFactory: ApiExceptionMapper,
    private val onResult: (R) -> Unit
) {
    fun execute() {
        liveData.value = Resource.loading(liveData.value?.data)
        useCase.execute(params, object : ErrorHandlingObserver<R>(exceptionFactory) {
            override fun onNext(t: R) = onResult(t)

            override fun handleError(appException: AppException) {
                liveData.value = Resource(ResourceStatus.ERROR, null, appException.message, { execute() }, appException.code)
            }
        })
    }
}
