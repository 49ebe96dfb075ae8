/*
 * Fetches one product by SKU; the untyped params must be the SKU string, or the cast throws.
 */
package app.shop2

import api.ShopApi
import app.presentation.RxUseCase

class GetProductUseCase(private val shopRestApi: ShopApi) : RxUseCase(0) {
    override fun buildUseCaseObservable(params: Any?) = buildObservable(params as String)!!

    fun buildObservable(params: String) =
        shopRestApi.getProductBySku(sku = params)
}
