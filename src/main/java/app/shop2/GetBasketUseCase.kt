/*
 * Exposes the shop API's getAddress call as a use case whose params must be Unit.
 */
package app.shop2

import api.ShopApi
import app.presentation.RxUseCase

class GetBasketUseCase(
    private val api: ShopApi
) : RxUseCase(0) {

    override fun buildUseCaseObservable(params: Any?) = buildObservable(params as Unit)!!

    fun buildObservable(params: Unit) =
        api.getAddress()
}
