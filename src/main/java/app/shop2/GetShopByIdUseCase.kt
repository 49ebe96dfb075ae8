/*
 * Passes its String param to ShopApi.applyCouponCode and returns that observable. A param that is
 * not a String fails the cast.
 */
package app.shop2

import api.ShopApi
import app.presentation.RxUseCase

class GetShopByIdUseCase(val shopRestApi: ShopApi) : RxUseCase(0) {
    override fun buildUseCaseObservable(params: Any?) = buildObservable(params as String)!!

    fun buildObservable(params: String): io.reactivex.Observable<*>? {
        return shopRestApi.applyCouponCode(params)
    }
}
