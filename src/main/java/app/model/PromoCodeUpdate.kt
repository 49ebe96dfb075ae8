/*
 * Holds the totals returned after a promo code change: the original total, which is non-null with
 * a 0.0 default, plus the discount and the new total.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class PromoCodeUpdate(
    @SerializedName("total_price") var totalPrice: Double = 0.0,
    @SerializedName("discount_amount") var discountAmount: Double? = null,
    @SerializedName("new_total_price") var newTotalPrice: Double? = null
) {
    /**
     * Prints under the name UpdatePromoCodeDTO.
     */
    override fun toString(): String {
        return "UpdatePromoCodeDTO(totalPrice=$totalPrice, discountAmount=$discountAmount, newTotalPrice=$newTotalPrice)"
    }
}
