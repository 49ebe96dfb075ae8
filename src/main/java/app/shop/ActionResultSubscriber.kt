/*
 * Runs a use case through UseCaseExecutor, passing its arguments through with null in the sixth
 * slot, and on a Unit result tells the shop item view model that its action succeeded.
 */
package app.shop

import androidx.lifecycle.MutableLiveData
import app.error.ApiExceptionMapper
import app.presentation.Navigator
import app.presentation.RxUseCase
import app.presentation.UseCaseExecutor
import app.resource.Resource

class ActionResultSubscriber (val target: ShopItemViewModel, useCase: RxUseCase, params: Any, resource: MutableLiveData<Resource<Unit>>, errorHandler: ApiExceptionMapper, progressHandler: Navigator, connectionMonitor: () -> Any) : UseCaseExecutor<Any, Unit, RxUseCase>(useCase, params, resource, errorHandler, progressHandler, null, connectionMonitor) {

    override fun onResult(result: Unit) {
            this.target.onActionSuccess()
    }
}
