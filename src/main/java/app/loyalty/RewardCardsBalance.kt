package app.loyalty

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Reply of GetRewardCardsBalance: the total left on the member's reward cards.
 */
class RewardCardsBalance {
    /**
     * BigDecimal keeps the amount exact. Null when the key is missing.
     */
    @SerializedName("TotalBalance")
    val totalBalance: BigDecimal? = null

    @SerializedName("Currency")
    val currency: String? = null
}
