package app.shop2

import api.ShopApi
import app.presentation.RxUseCase

class GetBasketUseCase(
    private val api: ShopApi
) : RxUseCase<Address, Unit>() {

    /**
     * Passes the address response through unchanged, with no mapping.
     */
    public override fun buildObservable(params: Unit) =
        api.getAddress()
}
