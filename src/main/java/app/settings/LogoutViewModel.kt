/*
 * Runs the logout session call and reports its state through errors: LOADING before subscribing,
 * then SUCCESS with Unit when an item is emitted, or ERROR carrying the mapped exception's
 * message.
 */
package app.settings

import viewmodel.BaseViewModel
import app.error.ApiExceptionMapper
import app.resource.Resource
import app.resource.ResourceLiveData
import app.resource.ResourceStatus
import app.presentation.ErrorHandlingObserver
import com.ixvadex.abc.exception.AppException
import app.session.SessionCallable

class LogoutViewModel(
    val logoutUseCase: SessionCallable,
    val appExceptionFactory: ApiExceptionMapper,
) : BaseViewModel() {
    val errors: ResourceLiveData<Resource<Unit>> = ResourceLiveData()

    /** Clears the stored session; success sends the user to the login screen. */
    fun logout() {
        errors.value = Resource(ResourceStatus.LOADING)
        // The observer gets appExceptionFactory so that failures reach handleError as
        // AppException; onCleared disposes this subscription if it is still active.
        logoutUseCase.subscribe(Unit, object : ErrorHandlingObserver<Any>(appExceptionFactory) {
            override fun onNext(t: Any) {
                errors.value = Resource(ResourceStatus.SUCCESS, Unit)
            }

            override fun handleError(appException: AppException) {
                errors.value = Resource(ResourceStatus.ERROR, message = appException.message)
            }
        })
    }

    override fun onCleared() = logoutUseCase.disposeIfActive()
}
