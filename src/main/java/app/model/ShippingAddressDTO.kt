/*
 * Carries a shipping address from JSON as a filled flag plus a nested address whose parts are all
 * optional strings.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class ShippingAddressDTO(
    @SerializedName("is_filled") val isFilled: Boolean?,
    @SerializedName("address") val address: Data?
) {
    /**
     * Gson fills this nested class from the "address" object.
     */
    data class Data(
        @SerializedName("country") val country: String?,
        @SerializedName("city") val city: String?,
        @SerializedName("street") val street: String?,
        @SerializedName("building") val building: String?,
        @SerializedName("floor") val floor: String?
    )
}
