package presentation

import androidx.lifecycle.MutableLiveData
import app.error.ApiExceptionMapper
import app.presentation.ErrorHandlingObserver
import app.presentation.RxUseCase
import app.resource.Resource
import app.resource.ResourceStatus
import com.ixvadex.abc.exception.AppException

/** Runs [useCase] for [params] and posts its result, through [mapper], or its error (with a retry) to [liveData]. */
class UseCaseLoader<T : Any, R>(
    private val useCase: RxUseCase,
    private val params: Any?,
    private val liveData: MutableLiveData<Resource<R>>,
    private val exceptionFactory: ApiExceptionMapper,
    private val mapper: (T) -> R
) {
    fun load() {
        liveData.value = Resource(ResourceStatus.LOADING)
        useCase.execute(params, object : ErrorHandlingObserver<T>(exceptionFactory) {
            override fun onNext(t: T) {
                liveData.value = Resource(ResourceStatus.SUCCESS, mapper(t))
            }

            override fun handleError(appException: AppException) {
                liveData.value = Resource(ResourceStatus.ERROR, null, appException.message, ::load, appException.code)
            }
        })
    }
}
