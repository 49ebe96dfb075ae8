package app.shop2

import api.ShopApi
import app.presentation.RxUseCase

class GetProductUseCase(private val shopRestApi: ShopApi) : RxUseCase<ProductDetails, String>() {
    /**
     * The params string is the product SKU, sent unchanged.
     */
    override fun buildObservable(params: String) =
        shopRestApi.getProductBySku(productSku = params)
}
