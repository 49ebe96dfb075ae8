/*
 * Fetches cart info through ShopApi.getCartInfo with a null argument. Params must be Unit, or the
 * cast in buildUseCaseObservable throws.
 */
package app.shop2

import api.ShopApi
import app.presentation.RxUseCase

class GetCartUseCase(val shopRestApi: ShopApi) : RxUseCase(0) {
    override fun buildUseCaseObservable(params: Any?) = buildObservable(params as Unit)!!

    fun buildObservable(params: Unit): io.reactivex.Observable<*>? {
        return shopRestApi.getCartInfo(null)
    }
}
