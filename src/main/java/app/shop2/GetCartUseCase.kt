package app.shop2

import api.ShopApi
import app.presentation.RxUseCase

class GetCartUseCase(val shopRestApi: ShopApi) : RxUseCase<Unit>() {
    override fun buildObservable(params: Unit): io.reactivex.Observable<*>? {
        // Null argument asks for cart info without a filter value.
        return shopRestApi.getCartInfo(null)
    }
}
