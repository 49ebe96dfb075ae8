package app.login

import app.resource.Resource
import app.resource.ResourceLiveData
import viewmodel.BaseViewModel

/**
 * State of the employee form (employee id + phone). The screen observes [state]; a success hands
 * on to the profile or main screen (DispatchLambda kind 1).
 */
class EmployeeFormViewModel : BaseViewModel() {
    val state = ResourceLiveData<Resource<Unit>>()
}
