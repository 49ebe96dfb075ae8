package app.model

import g7.b_2
import java.math.BigDecimal

/**
 * Keys are capitalized and matched exactly, so Title and Price must be sent in that case.
 */
class TitledPrice {
    @b_2("Title")
    var title:String? = null
    @b_2("Price")
    var price: BigDecimal? = null
}
