/*
 * Adds the reward card list to BaseResponse's fields, and rewardCards stays null when the key is
 * missing.
 */
package app.loyalty

import app.cinema.LoyaltyCard
import app.model.BaseResponse
import com.google.gson.annotations.SerializedName

/**
 * Reply of GetRewardCards, GetUsedRewardCards and GetExpiredRewardCards.
 */
class RewardCardsResponse : BaseResponse() {
    @SerializedName("RewardCards")
    val rewardCards: List<LoyaltyCard>? = null
}
