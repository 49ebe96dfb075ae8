package usecase

import api.LoyaltyApi
import app.data.PlaybackControls
import app.data.genre
import io.reactivex.Observable
import java.math.BigDecimal

/**
 * The balance left on a card or gift card, as amount and currency.
 */
class GetCardPointsUseCase(private val api: LoyaltyApi, private val session: PlaybackControls) :
    ObservableUseCase<Pair<BigDecimal, String>, GetCardPointsUseCase.Params>() {

    override fun buildObservable(params: Params): Observable<Pair<BigDecimal, String>> =
        api.getBalance(session.genre, params.contents).map {
            Pair(it.availableBalance ?: BigDecimal.ZERO, it.currency.orEmpty())
        }

    /** The card number, typed or scanned. */
    class Params(val contents: String)
}
