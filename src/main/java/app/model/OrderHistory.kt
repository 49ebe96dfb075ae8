package app.model

import com.google.gson.annotations.SerializedName

/**
 * One past order as cart/history lists it, with the lines it was booked with. Same JSON names as
 * OrderHistoryDTO; every field may be missing and so is nullable.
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
