package app.model

import g7.b_2

/**
 * Only totalPrice is required in practice, defaulting to 0.0; the discount fields stay null until
 * the payload supplies them.
 */
data class PromoCodeUpdate(
    @b_2("total_price") var totalPrice: Double = 0.0,
    @b_2("discount_amount") var discountAmount: Double? = null,
    @b_2("new_total_price") var newTotalPrice: Double? = null
) {
    override fun toString(): String {
        return "UpdatePromoCodeDTO(totalPrice=$totalPrice, discountAmount=$discountAmount, newTotalPrice=$newTotalPrice)"
    }
}
