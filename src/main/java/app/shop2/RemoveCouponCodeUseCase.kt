package app.shop2

import api.ShopApi
import app.presentation.RxUseCase

/**
 * Takes the coupon off the cart; emits the totals without it.
 */
class RemoveCouponCodeUseCase(val shopRestApi: ShopApi) : RxUseCase(0) {
    /**
     * params is ignored; the removal takes no input.
     */
    override fun buildUseCaseObservable(params: Any?) = shopRestApi.removeCouponCode()
}
