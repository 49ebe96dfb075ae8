/*
 * Supplies the gift card amounts by passing the account repository's gift price stream through as
 * the use case's observable.
 */
package app.domain

import app.parking.AccountRepository
import app.model.TitledPrice
import io.reactivex.Observable
import usecase.ObservableUseCase

/**
 * The gift card amounts on offer.
 */
class GiftOptionsUseCase(private val repository: AccountRepository) : ObservableUseCase<List<TitledPrice>, Unit>() {
    override fun buildObservable(params: Unit): Observable<List<TitledPrice>> = repository.giftPrices()
}
