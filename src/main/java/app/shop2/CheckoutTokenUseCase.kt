package app.shop2

import api.ShopApi
import app.model.CustomerToken
import app.presentation.RxUseCase
import app.data.PlaybackControls

class CheckoutTokenUseCase(
    private val api: ShopApi,
    private val sessionRepository: PlaybackControls,
    private val dataStore: DataStore
) : RxUseCase<String, Unit>() {
    /**
     * Both customer values are null when dataStore has no item or token; they are passed on as
     * null.
     */
    public override fun buildObservable(params: Unit) =
        api.setCustomerToken(
            genre = sessionRepository.getGenre(),
            customerId = dataStore.item?.getToken()?.getCustomerToken(),
            product = dataStore.item?.getToken()?.getCustomerId()
        )
            .map(ValueMapper)

    /**
     * Reduces the response to its customer token string.
     */
    object ValueMapper : (CustomerToken) -> String {
        override fun invoke(model: CustomerToken): String = model.getCustomerToken()
    }
}
