package app.shop2

import api.ShopApi
import app.presentation.RxUseCase

class GetShopByIdUseCase(val shopRestApi: ShopApi) : RxUseCase<String>() {
    override fun buildObservable(params: String): io.reactivex.Observable<*>? {
        // The string parameter is sent as a coupon code.
        return shopRestApi.applyCouponCode(params)
    }
}
