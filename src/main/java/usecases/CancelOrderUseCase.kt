package usecases

import api.ShopApi
import app.presentation.RxUseCase

/**
 * Cancels one order by its id and emits that id once the shop has accepted it.
 */
class CancelOrderUseCase(private val shopRestApi: ShopApi) : RxUseCase(0) {
    override fun buildUseCaseObservable(params: Any?) = (params as Params).let { p ->
        shopRestApi.cancelOrder(p.orderId).map { p.orderId }
    }

    data class Params(val orderId: Long)
}
