package app.shop2

import api.ShopApi
import app.presentation.RxUseCase

class GetShopAddressUseCase(val api: ShopApi) : RxUseCase<GetShopAddressUseCase.Params>() {
    /**
     * Every address field is nullable and passed to setAddress unchanged, in this order.
     */
    override fun buildObservable(params: Params): io.reactivex.Observable<*>? {
        return api.setAddress(params.country, params.city, params.street, params.building, params.floor)
    }

    data class Params(
        val country: String?,
        val city: String?,
        val street: String?,
        val building: String?,
        val floor: String?
    )

}
