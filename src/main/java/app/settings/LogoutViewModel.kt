package app.settings

import viewmodel.BaseViewModel
import app.error.ApiExceptionMapper
import app.resource.Resource
import app.resource.ResourceLiveData
import app.session.SessionCallable

class LogoutViewModel(
    val logoutUseCase: SessionCallable,
    val appExceptionFactory: ApiExceptionMapper,
) : BaseViewModel() {
    val errors: ResourceLiveData<Resource<Unit>> = ResourceLiveData()

    override fun logout() {
        // Logging out only disposes an active session call. The errors LiveData is never written
        // here.
        logoutUseCase.disposeIfActive()
    }
}
