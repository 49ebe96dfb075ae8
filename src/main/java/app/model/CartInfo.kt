package app.model

import g7.b_2

data class CartInfo(
    @b_2("id") var id: Long? = null,
    @b_2("created_at") var createdAt: Long? = null,
    @b_2("items_count") var itemsCount: Int? = null,
    @b_2("items_qty") var itemsQty: Int? = null,
    @b_2("customer") var customer: Customer? = null,
    @b_2("total_price") var totalPrice: Double? = null,
    @b_2("coupon_code") var couponCode: String? = null,
    @b_2("discounted_total_price") var discountedTotalPrice: Double? = null,
    @b_2("discount_amount") var discountAmount: Double? = null
) {
    /**
     * customer is printed through its own toString; all values may be null.
     */
    override fun toString(): String {
        return "CartInfoDTO(id=$id, createdAt=$createdAt, itemsCount=$itemsCount, itemsQty=$itemsQty, " +
            "customer=$customer, totalPrice=$totalPrice, couponCode=$couponCode, " +
            "discountedTotalPrice=$discountedTotalPrice, discountAmount=$discountAmount)"
    }
}
