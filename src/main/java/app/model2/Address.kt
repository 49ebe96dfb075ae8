/*
 * Holds an address that Gson fills from capitalized JSON keys such as Country and City, and prints
 * as one comma-separated line.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class Address(
    @field:SerializedName("Country")
    val country: String,
    @field:SerializedName("City")
    val city: String?,
    @field:SerializedName("Street")
    val street: String?,
    @field:SerializedName("Building")
    val building: String?,
    @field:SerializedName("Floor")
    val floor: String?,
) {
    /**
     * Null parts print as the text null, so country X with every other part null gives "X, null,
     * null, null, null".
     */
    override fun toString(): String {
        return "$country, $city, $street, $building, $floor"
    }
}
