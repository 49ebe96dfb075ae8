/*
 * Builds the request that adds one product variant to the cart. The untyped params are cast to
 * ProductVariantParams. The option id and value are read from the optional color and size, and
 * they go to ShopApi.addCartItem together with sku and quantity.
 */
package app.shop2

import api.ShopApi
import app.model.Color2
import app.model.SizeDto
import app.presentation.RxUseCase
import app.utils.PrefUtils

class AddProductToCartUseCase(val shopRestApi: ShopApi, prefUtils: PrefUtils) : RxUseCase(0) {
    override fun buildUseCaseObservable(params: Any?) = buildObservable(params as ProductVariantParams)!!

    fun buildObservable(params: ProductVariantParams): io.reactivex.Observable<*>? {
        val color = params.color
        var colorId: Long? = null
        colorId = color?.optionId

        var colorValue: Long? = null
        colorValue = color?.optionValue

        val size = params.size
        var sizeId: Long? = null
        sizeId =  size?.optionId

        var sizeValue: Long? = null
        sizeValue = size?.optionValue
        val data = params
        // When color or size is null, its id and value are both sent as null.
        return shopRestApi.addCartItem(data.sku, params.quantity, colorId, colorValue, sizeId, sizeValue)
    }

    data class ProductVariantParams(
        val sku: String,
        val quantity: Int,
        val color: Color2?,
        val size: SizeDto?
    )
}
