package app.domain

import api.LoyaltyApi
import app.model.TitledPrice
import io.reactivex.Observable
import usecase.ObservableUseCase

/**
 * The gift card amounts on offer.
 */
class GiftOptionsUseCase(private val api: LoyaltyApi) : ObservableUseCase<List<TitledPrice>, Unit>() {
    override fun buildObservable(params: Unit): Observable<List<TitledPrice>> = api.getGiftPrices()
}
