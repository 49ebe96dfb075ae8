package app.domain

import api.LoyaltyApi
import app.model.ExchangeRate
import io.reactivex.Observable
import usecase.ObservableUseCase

/**
 * The ways to pay for a gift card; each leads to the backend's payment page, no store billing.
 */
class GiftBillingUseCase(private val api: LoyaltyApi) : ObservableUseCase<List<ExchangeRate>, Unit>() {
    override fun buildObservable(params: Unit): Observable<List<ExchangeRate>> = api.getPayTypes()

    /**
     * A shorthand for buildObservable(Unit) that calls the API method again on each use.
     */
    operator fun invoke(): Observable<List<ExchangeRate>> = buildObservable(Unit)
}
