package usecase

import api.LoyaltyApi
import app.data.PlaybackControls
import app.data.genre
import app.loyalty.RewardCardsBalance
import io.reactivex.Observable

/**
 * The total left on the member's reward cards.
 */
class GetWalletCardsTotal(private val api: LoyaltyApi, private val session: PlaybackControls) :
    ObservableUseCase<RewardCardsBalance, Unit>() {

    override fun buildObservable(params: Unit): Observable<RewardCardsBalance> =
        api.getRewardCardsBalance(session.genre)
}
