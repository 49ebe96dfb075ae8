/*
 * Exposes the order list and the cancel results as LiveData. Both requests run through FetchTask
 * with the shared exception mapper, and onCleared disposes both use cases.
 */
package orders

import androidx.lifecycle.MutableLiveData
import app.error.ApiExceptionMapper
import app.model.OrderHistory
import app.resource.Resource
import app.resource.ResourceLiveData
import tasks.FetchTask
import usecases.CancelOrderUseCase
import usecases.GetOrdersHistoryUseCase
import viewmodel.BaseViewModel

class OrdersHistoryViewModel(
        val getOrdersHistoryUseCase: GetOrdersHistoryUseCase,
        val cancelOrder: CancelOrderUseCase,
        val appExceptionFactory: ApiExceptionMapper
) : BaseViewModel() {
    val ordersLiveData = MutableLiveData<Resource<List<OrderHistory>>>()

    val cancelOrderResult = ResourceLiveData<Resource<Long>>()

    override fun onCleared() {
        getOrdersHistoryUseCase.dispose()
        cancelOrder.dispose()
    }

    fun fetchOrders() {
        FetchTask(getOrdersHistoryUseCase,
                Unit,
                ordersLiveData,
                appExceptionFactory,
                {
                    // The lambda calls fetchOrders again, which starts a new FetchTask with the
                    // same Unit input.
                    fetchOrders()
                }
        ).execute()
    }

    /**
     * Cancels the order; cancelOrderResult carries the request, and its success makes the screen
     * fetch the orders again.
     */
    fun cancelOrder(params: CancelOrderUseCase.Params) {
        // null goes in the slot where fetchOrders passes its re-fetch lambda.
        FetchTask(cancelOrder, params, cancelOrderResult, appExceptionFactory, null).execute()
    }
}
