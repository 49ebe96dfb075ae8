/*
 * Requests sizes for one product and color choice from the shop API, always with the same fixed
 * tag. The untyped params must be a Params instance, or the cast in buildUseCaseObservable throws.
 */
package app.shop2

import api.ShopApi
import app.presentation.RxUseCase

class AddToCartUseCase(
    private val api: ShopApi

) : RxUseCase(0) {

    override fun buildUseCaseObservable(params: Any?) = buildObservable(params as Params)!!

    fun buildObservable(params: Params) = with(params) {
        api.getSizes(
            sku = sku,
            colorOptionValue = selectedColorOptionValue,
            colorOptionId = selectedColorOptionId,
            tag = "customer_token_not_needed"
        )
    }

    /**
     * Both color fields are nullable and go to getSizes unchanged.
     */
    data class Params(
        val sku: String,
        val selectedColorOptionValue: Long?,
        val selectedColorOptionId: Long?
    )
}
