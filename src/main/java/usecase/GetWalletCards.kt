package usecase

import api.LoyaltyApi
import app.cinema.LoyaltyCard
import app.data.PlaybackControls
import app.data.genre
import app.rewards.RewardsSection
import io.reactivex.Observable

/**
 * The reward cards of one wallet tab: current cards, used cards (promos) or expired cards (rewards).
 */
class GetWalletCards(private val api: LoyaltyApi, private val session: PlaybackControls) :
    ObservableUseCase<List<LoyaltyCard>, RewardsSection>() {

    override fun buildObservable(params: RewardsSection): Observable<List<LoyaltyCard>> =
        when (params) {
            RewardsSection.WALLET -> api.getRewardCards(session.genre)
            RewardsSection.PROMOS -> api.getUsedRewardCards(session.genre)
            RewardsSection.REWARDS -> api.getExpiredRewardCards(session.genre)
        }.map { it.rewardCards.orEmpty() }
}
