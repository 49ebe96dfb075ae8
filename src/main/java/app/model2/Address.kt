package app.model2

import app.json.JsonKey

data class Address(
    @field:JsonKey("Country")
    val country: String,
    @field:JsonKey("City")
    val city: String?,
    @field:JsonKey("Street")
    val street: String?,
    @field:JsonKey("Building")
    val building: String?,
    @field:JsonKey("Floor")
    val floor: String?,
) {
    override fun toString(): String {
        // Null parts print literally, e.g. "X, null, null, null, null".
        return "$country, $city, $street, $building, $floor"
    }
}
