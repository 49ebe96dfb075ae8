/*
 * Describes a shopping cart parsed from JSON: its id, creation time, item counts, customer, total
 * price, any applied coupon code, and the discounted total and discount amount. Every property is
 * nullable and defaults to null, so a missing key leaves null.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class CartInfo(
    @SerializedName("id") var id: Long? = null,
    @SerializedName("created_at") var createdAt: Long? = null,
    @SerializedName("items_count") var itemsCount: Int? = null,
    @SerializedName("items_qty") var itemsQty: Int? = null,
    @SerializedName("customer") var customer: Customer? = null,
    @SerializedName("total_price") var totalPrice: Double? = null,
    @SerializedName("coupon_code") var couponCode: String? = null,
    @SerializedName("discounted_total_price") var discountedTotalPrice: Double? = null,
    @SerializedName("discount_amount") var discountAmount: Double? = null
) {
    /**
     * Prints under the name CartInfoDTO in place of the data-class default and lists every
     * property in declaration order.
     */
    override fun toString(): String {
        return "CartInfoDTO(id=$id, createdAt=$createdAt, itemsCount=$itemsCount, itemsQty=$itemsQty, " +
            "customer=$customer, totalPrice=$totalPrice, couponCode=$couponCode, " +
            "discountedTotalPrice=$discountedTotalPrice, discountAmount=$discountAmount)"
    }
}
