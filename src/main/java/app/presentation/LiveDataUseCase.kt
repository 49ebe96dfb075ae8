/*
 * Bridges a use case's stream into a MutableLiveData of Resource. emitLoading posts LOADING with
 * the held value, and the observer posts SUCCESS for each item. On failure it posts ERROR carrying
 * the old value and retryAction. Both observer callbacks also cast this instance to
 * AccessibilityHost and call into its model.
 */
package app.presentation

import androidx.lifecycle.MutableLiveData
import app.compat.BaseUseCase
import app.error.ApiExceptionMapper
import app.model.CartItem
import app.resource.Resource
import app.resource.ResourceStatus
import app.shop.AccessibilityHost
import com.ixvadex.abc.exception.AppException

open class LiveDataUseCase<T : Any, Params>(useCase: RxUseCase, params: Params, val value: T?, val liveData: MutableLiveData<Resource<T>>, val exceptionFactory: ApiExceptionMapper) : BaseUseCase(useCase, params) {

    /**
     * Always null here, so ERROR resources carry no retry action.
     */
    val retryAction: (() -> Unit)? = null

    final override fun createObserver(): ErrorHandlingObserver<T> = object : ErrorHandlingObserver<T>(exceptionFactory) {

        override fun onNext(t: T) {
            liveData.value = Resource<T>(ResourceStatus.SUCCESS, t)

            // call hook; the use case is always an AccessibilityHost here
            val host = this@LiveDataUseCase as AccessibilityHost
            // Each emitted item must be a CartItem, or this cast throws.
            t as CartItem
            host.model.JSizeSearch()
        }

        override fun handleError(appException: AppException) {
            if (showError) {
                val resource = Resource<T>(ResourceStatus.ERROR, this@LiveDataUseCase.value, appException.message, retryAction)
                liveData.value = resource
            }

            // call hook
            val host = this@LiveDataUseCase as AccessibilityHost
            // Code 313 sets host.model.maintenance to true whether or not an error resource was
            // posted.
            if (appException.code == 313) {
                host.model.maintenance.value = true
            }
        }
    }

    final override fun emitLoading() {
        if (showLoading) {
            val resource = Resource<T>(ResourceStatus.LOADING, value)
            liveData.value = resource
        }
    }

    // hooks
    val showLoading = true
    val showError = true
}
