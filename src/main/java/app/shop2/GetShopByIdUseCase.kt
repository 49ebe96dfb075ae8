package app.shop2

import api.ShopApi
import app.presentation.RxUseCase

class GetShopByIdUseCase(val shopRestApi: ShopApi) : RxUseCase<String>() {
    override fun buildObservable(params: String): Ld.l_2<*>? {
        // The string parameter is sent as a coupon code.
        return shopRestApi.applyCouponCode(params)
    }
}
