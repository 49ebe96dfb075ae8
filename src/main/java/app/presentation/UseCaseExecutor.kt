package app.presentation

import androidx.lifecycle.MutableLiveData
import app.error.ApiExceptionMapper
import app.resource.Resource
import app.resource.ResourceStatus
import com.ixvadex.abc.exception.AppException

/**
 * Runs a use case for its params and carries the request into the LiveData: loading (and the
 * showLoading hook), then the result, or the error with the retry action. A session ended on the
 * server (103) goes to the splash screen through the navigator. Subclasses see each result in
 * onResult.
 */
open class UseCaseExecutor<P, T, U : RxUseCase>(
    val useCase: U,
    val params: P,
    val liveData: MutableLiveData<Resource<T>>,
    val appExceptionFactory: ApiExceptionMapper,
    val navigator: Navigator,
    val retry: (() -> Unit)? = null,
    val showLoading: (() -> Any?)? = null
) {
    /**
     * Does nothing by default.
     */
    open fun onResult(result: T) = Unit

    fun execute() {
        // The hook runs before LOADING is posted.
        showLoading?.invoke()
        liveData.value = Resource.loading()
        useCase.execute(params, object : NavigatingObserver<T>(appExceptionFactory, navigator, 1) {
            // Only non-null values arrive here.
            override fun onNext(t: T & Any) {
                // SUCCESS goes out first, so anything onResult posts to other LiveData follows it.
                liveData.value = Resource.success(t)
                onResult(t)
            }

            override fun handleError(appException: AppException) {
                // Retry may be null, and then the error offers no action.
                liveData.value = Resource(ResourceStatus.ERROR, null, appException.message, retry, appException.code)
            }
        })
    }
}
