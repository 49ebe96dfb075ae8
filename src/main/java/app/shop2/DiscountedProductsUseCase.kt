/*
 * Loads cart items from the shop API. When withoutDiscount is set, it passes 1 instead of 0 and
 * clears the employee discount on every returned item before emitting the list.
 */
package app.shop2

import api.ShopApi
import app.model.CartItem
import app.presentation.RxUseCase

class DiscountedProductsUseCase(
    private val shopRestApi: ShopApi
) : RxUseCase(0) {
    override fun buildUseCaseObservable(params: Any?) = buildObservable(params as Params)!!

    fun buildObservable(params: Params) = with(params) {
        shopRestApi.getCartItems(if (withoutDiscount) 1 else 0)
            .map { model ->
                if (withoutDiscount) {
                    model.map {
                        // apply changes each item in place and returns it, so the emitted list
                        // holds the same objects the API returned.
                        it.apply {
                            clearEmployeeDiscount()
                        }
                    }
                } else model
            }
    }


    /**
     * additional parameters for use
     * @param withoutDiscount true to get products without employee discount
     */
    data class Params(val withoutDiscount: Boolean)
}
