/*
 * Sends the session value and stored card details to the shop API, then emits the returned
 * customer token as a plain string.
 */
package app.shop2

import api.ShopApi
import app.model.CustomerToken
import app.presentation.RxUseCase
import app.data.PlaybackControls

class CheckoutTokenUseCase(
    private val api: ShopApi,
    private val sessionRepository: PlaybackControls,
    private val dataStore: DataStore
) : RxUseCase(0) {
    override fun buildUseCaseObservable(params: Any?) = buildObservable(params as Unit)!!

    fun buildObservable(params: Unit) =
        api.setCustomerToken(
            token = sessionRepository.getGenre(),
            cardType = dataStore.loginResponse?.card?.cardType.orEmpty(),
            cardNumber = dataStore.loginResponse?.card?.cardNumber
        )
            .map(ValueMapper)

    /**
     * A null customer token becomes an empty string, so the stream never emits null.
     */
    object ValueMapper : (CustomerToken) -> String {
        override fun invoke(model: CustomerToken): String = model.customerToken.orEmpty()
    }
}
