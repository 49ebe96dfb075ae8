/*
 * Maps a cart-update response to the edited CartItem. It ignores the response, writes the
 * requested quantity into quantityInCart and emits that same item.
 */
package app.shop2

import app.model.CartItem

class CartUpdateCallback(val params: PlaceOrderUseCase.Params) : Function1<Any?, CartItem> {
    override fun invoke(p1: Any?): CartItem {
        params.item.quantityInCart = params.quantity

        // return the item
        return params.item
    }
}
