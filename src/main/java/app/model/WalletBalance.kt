package app.model

import g7.b_2
import java.math.BigDecimal

/**
 * BigDecimal keeps the amount exact; null when the key is absent.
 */
class WalletBalance {
    @b_2("AvailableBalance")
    var availableBalance:BigDecimal? = null
    @b_2("Currency")
    var currency:String? = null
}
