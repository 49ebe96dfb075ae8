package app.loyalty

import app.cinema.LoyaltyCard
import com.google.gson.annotations.SerializedName

/**
 * Reply of Redeem: whether another redeem is allowed, the card after the redeem and the voucher (the
 * reward card) it created.
 */
class BalanceUpdate {
    /**
     * Private setters leave these to Gson; false and null stand when a key is absent.
     */
    @SerializedName("CanRedeem")
    var canRedeem: Boolean = false
        private set

    @SerializedName("Card")
    var card: Balance? = null
        private set

    @SerializedName("RewardCard")
    var rewardCard: LoyaltyCard? = null
        private set
}
