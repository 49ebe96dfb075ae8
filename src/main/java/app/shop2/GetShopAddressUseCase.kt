/*
 * Sends an address built from five optional strings in Params to ShopApi.setAddress.
 */
package app.shop2

import api.ShopApi
import app.presentation.RxUseCase

class GetShopAddressUseCase(val api: ShopApi) : RxUseCase(0) {
    override fun buildUseCaseObservable(params: Any?) = buildObservable(params as Params)!!

    fun buildObservable(params: Params): io.reactivex.Observable<*>? {
        // Each null field is sent as an empty string through orEmpty, so setAddress always gets
        // non-null text; for example, floor = null goes out empty.
        return api.setAddress(params.country.orEmpty(), params.city.orEmpty(), params.street.orEmpty(), params.building.orEmpty(), params.floor.orEmpty())
    }

    data class Params(
        val country: String?,
        val city: String?,
        val street: String?,
        val building: String?,
        val floor: String?
    )

}
