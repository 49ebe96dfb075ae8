/*
 * Reads AvailableBalance as a BigDecimal and Currency as a string; both stay null if absent.
 */
package app.model

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

class WalletBalance {
    @SerializedName("AvailableBalance")
    var availableBalance:BigDecimal? = null
    @SerializedName("Currency")
    var currency:String? = null
}
