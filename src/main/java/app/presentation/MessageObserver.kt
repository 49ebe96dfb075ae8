/*
 * Posts each item as a SUCCESS resource to state.liveData and posts an ERROR resource on failure;
 * mode 0 makes code 103 go to onSessionExpired instead.
 */
package app.presentation

import app.error.ApiExceptionMapper
import app.resource.Resource
import app.resource.ResourceStatus
import com.ixvadex.abc.exception.AppException

class MessageObserver(val state: LiveDataState<Any, Any>, appExceptionFactory: ApiExceptionMapper, navigator: Navigator) : NavigatingObserver<Any>(appExceptionFactory, navigator, 0) {

    override fun onNext(t: Any) {
        state.liveData.setValue(Resource(ResourceStatus.SUCCESS, t))
    }

    override fun handleError(appException: AppException) {
        // The error resource is posted only while state.showLoading is true.
        if (state.showLoading) {
            val resource = Resource<Any>(ResourceStatus.ERROR, null, appException.message, state.retryAction, null)
            state.liveData.setValue(resource)
        }
    }
}
