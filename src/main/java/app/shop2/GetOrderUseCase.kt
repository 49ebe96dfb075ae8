/*
 * Deletes a cart item by its itemId through ShopApi.deleteCartItem. Each response is then mapped
 * through CallbackLambda(2, params), which is wrapped in ConsumerFunctionAdapter so it can act as
 * an Rx map function.
 */
package app.shop2

import api.ShopApi
import app.model.CartItem
import app.news.CallbackLambda
import app.presentation.RxUseCase

class GetOrderUseCase(val shopRestApi: ShopApi) : RxUseCase(0) {
    override fun buildUseCaseObservable(params: Any?) = buildObservable(params as CartItem)!!

    fun buildObservable(params: CartItem): io.reactivex.Observable<*>? {
        val item = params
        val id = item.itemId

        val request = shopRestApi.deleteCartItem(id)

        val callback = CallbackLambda(2, params)
        return request.map(ConsumerFunctionAdapter(0, callback))
    }
}
