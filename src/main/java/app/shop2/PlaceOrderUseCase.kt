/*
 * Updates an existing cart line. It reads itemId, sku and the optional color and size options from
 * the CartItem in Params, then sends them with the new quantity to ShopApi.updateCartItem. The
 * response is mapped through CartUpdateCallback, which writes the quantity into that same item and
 * emits it.
 */
package app.shop2

import api.ShopApi
import app.model.CartItem
import app.presentation.RxUseCase

class PlaceOrderUseCase(val shopRestApi: ShopApi) : RxUseCase(0) {
    override fun buildUseCaseObservable(params: Any?) = buildObservable(params as Params)!!

    fun buildObservable(params: Params): io.reactivex.Observable<*>? {
        val item = params.item
        val itemId = item.itemId

        val sku = item.sku
        val color = item.colors
        var colorId: Long? = null
        colorId = color?.optionId

        var colorValue: Long? = null
        colorValue = color?.optionValue

        val sizes = item.sizes
        var sizeCode: Long? = null
        sizeCode = sizes?.optionId

        var sizeValue: Long? = null
        sizeValue = sizes?.optionValue

        // A null sku is sent as an empty string, and null colors or sizes send a null id and
        // value.
        val request = shopRestApi.updateCartItem(itemId, sku.orEmpty(), params.quantity, colorId, colorValue, sizeCode, sizeValue)

        // The item is changed only when a response is emitted, not when the request is built.
        val callback = CartUpdateCallback(params)
        val adapter = ConsumerFunctionAdapter(0, callback)
        return request.map(adapter)
    }

    data class Params(
        val item: CartItem,
        val quantity: Int
    )
}
