/*
 * Pairs a title with a BigDecimal price, read from the capitalized Title and Price keys.
 */
package app.model

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

class TitledPrice {
    @SerializedName("Title")
    var title:String? = null
    @SerializedName("Price")
    var price: BigDecimal? = null
}
