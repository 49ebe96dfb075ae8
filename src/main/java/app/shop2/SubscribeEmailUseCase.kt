/*
 * Submits an email with the stored card number to the shop API and emits the response status as a
 * string.
 */
package app.shop2

import api.ShopApi
import app.presentation.RxUseCase

class SubscribeEmailUseCase(
    private val api: ShopApi,
    private val dataStore: DataStore
) : RxUseCase(0) {
    override fun buildUseCaseObservable(params: Any?) = buildObservable(params as Params)!!

    fun buildObservable(params: Params) = with(params) {
        api.setEmail(
            cardNumber = dataStore.loginResponse?.card?.cardNumber,
            email = email
        )
            .map { it.status.orEmpty() }
    }

    data class Params(val email: String)
}
