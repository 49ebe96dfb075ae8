package app.data

import api.ShopApi
import io.reactivex.Observable

/**
 * The signed-in customer's cart as a whole; count() is the number of pieces in it, for the cart
 * badge.
 */
class ShopRepository(private val api: ShopApi) {
    /**
     * A missing quantity counts as 0, so the badge shows an empty cart.
     */
    fun count(): Observable<Int> = api.getCartInfo(null).map { it.itemsQty ?: 0 }
}
