package app.shop2

import api.ShopApi
import app.presentation.RxUseCase

class SubscribeEmailUseCase(
    private val api: ShopApi,
    private val dataStore: DataStore
) : RxUseCase<String, SubscribeEmailUseCase.Params>() {
    override fun buildObservable(params: Params) = with(params) {
        // customerId is null when no token is stored.
        api.setEmail(
            customerId = dataStore.item?.getToken()?.getCustomerId(),
            email = email
        )
            .map { it.getStatus().orEmpty() }
    }

    data class Params(val email: String)
}
