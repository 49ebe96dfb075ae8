/*
 * Models one past order as Gson reads it from snake_case JSON keys, with each booked line nested
 * as an OrderItem. Every property is nullable, so a missing key comes through as null rather than
 * zero, false or an empty list.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * As data classes, two orders with equal fields compare equal. copy() is shallow, so a copy shares
 * the same items list and media lists as the original.
 */
data class OrderHistory(
    @SerializedName("order_id") val orderId: Long?,
    @SerializedName("total_price") val totalPrice: Double?,
    @SerializedName("created_at") val createdAt: Long?,
    @SerializedName("address") val address: String?,
    @SerializedName("city") val city: String?,
    @SerializedName("items") val items: List<OrderItem>?,
    @SerializedName("status") val status: String?,
    @SerializedName("payment_type") val paymentType: String?,
    @SerializedName("discount_amount") val discountAmount: Double?,
    @SerializedName("show_cancel_button") val showCancelButton: Boolean?
) {
    /**
     * One line of the order as it was booked. An item with no is_canceled key gets null, not false.
     */
    data class OrderItem(
        @SerializedName("sku") val sku: String?,
        @SerializedName("base_price") val basePrice: Double?,
        @SerializedName("total_price") val totalPrice: Double?,
        @SerializedName("quantity") val quantity: Int?,
        @SerializedName("name") val name: String?,
        @SerializedName("main_image") val mainImage: String?,
        @SerializedName("media") val media: List<Media>?,
        @SerializedName("is_exchangeable") val isExchangeable: Boolean?,
        @SerializedName("is_canceled") val isCanceled: Boolean?
    )
}
