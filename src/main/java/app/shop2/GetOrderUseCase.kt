package app.shop2

import api.ShopApi
import app.model.CartItem
import app.news.CallbackLambda
import app.presentation.RxUseCase

class GetOrderUseCase(val shopRestApi: ShopApi) : RxUseCase<CartItem>() {
    /**
     * Despite the name, this deletes the given cart item by its ID.
     */
    override fun buildObservable(params: CartItem): io.reactivex.Observable<*>? {
        val item = params
        val id = item.itemId

        val request = shopRestApi.deleteCartItem(id)

        val callback = CallbackLambda(2, params)
        // The delete response is mapped by the callback, which holds the original item.
        return request.map(CallbackFunctionAdapter(0, callback))
    }
}
