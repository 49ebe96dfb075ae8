package app.shop

import viewmodel.BaseViewModel
import app.base.ProgressHandler
import app.connectivity.ConnectionMonitor
import app.error.ErrorHandler
import app.resource.Resource
import app.data.SingleLiveEvent
import app.usecase.UseCase

/**
 * Only success is overridden, so failure and progress follow the base class behaviour.
 */
class ActionResultSubscriber (val target: ShopItemViewModel, useCase: UseCase, params: UseCase.Params, resource: SingleLiveEvent<Resource<Unit>>, errorHandler: ErrorHandler, progressHandler: ProgressHandler, connectionMonitor: ConnectionMonitor) : BaseViewModel<Unit>(useCase, params, resource, errorHandler, progressHandler, null, connectionMonitor) {

    override fun onSuccess(result: Unit) {
            // The view model is told once the action's use case succeeds.
            this.target.onActionSuccess()
    }
}
