package app.presentation

import androidx.lifecycle.MutableLiveData
import app.error.ApiExceptionMapper
import app.resource.Resource
import app.resource.ResourceStatus
import com.ixvadex.abc.exception.AppException

/**
 * Runs a use case for its params and carries the request into the LiveData: loading, then the
 * result, or the mapped error with the retry action (none when retry is null).
 */
class ResourceExecutor<T : Any>(
    private val useCase: RxUseCase,
    private val params: Any?,
    private val liveData: MutableLiveData<Resource<T>>,
    private val exceptionFactory: ApiExceptionMapper,
    private val retry: (() -> Unit)?
) {
    /**
     * setValue is used, so this must be called on the main thread.
     */
    fun execute() {
        liveData.value = Resource.loading()
        // Each result becomes a new SUCCESS; loading is posted only once per execute.
        useCase.execute(params, object : ErrorHandlingObserver<T>(exceptionFactory) {
            override fun onNext(t: T) {
                liveData.value = Resource.success(t)
            }

            override fun handleError(appException: AppException) {
                // With a null retry the error offers no action.
                liveData.value = Resource(ResourceStatus.ERROR, null, appException.message, retry, appException.code)
            }
        })
    }
}
