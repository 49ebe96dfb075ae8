package app.loyalty

import com.google.gson.annotations.SerializedName

/**
 * Reply of Redeem: whether another redeem is allowed and the card after the redeem.
 */
class BalanceUpdate {
    @SerializedName("CanRedeem")
    var canRedeem: Boolean = false
        private set

    @SerializedName("Card")
    var card: Balance? = null
        private set
}
