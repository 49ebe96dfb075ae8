package usecases

import api.ShopApi
import app.presentation.RxUseCase

/**
 * The signed-in customer's past orders, newest first as the shop lists them.
 */
class GetOrdersHistoryUseCase(private val shopRestApi: ShopApi) : RxUseCase(0) {
    override fun buildUseCaseObservable(params: Any?) = shopRestApi.getCartHistory()
}
