/*
 * Represents a vehicle record from JSON: its plate number, the plate's countries of origin and
 * usage, the car name, an active flag and parking state. insideParking and enterTime are typed
 * Any?, so Gson fills them with whatever JSON type arrives. A number comes in as Double, an object
 * as a map, and text as a String, so callers must check the type before they use these values.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class EvdetroVehicle(
    @SerializedName("id") var id: Long = 0L,
    @SerializedName("plateNumber") var plateNumber: String? = null,
    @SerializedName("isActive") var active: Boolean? = null,
    @SerializedName("insideParking") var insideParking: Any? = null,
    @SerializedName("enterTime") var enterTime: Any? = null,
    @SerializedName("carName") var carName: String? = null,
    @SerializedName("plateCountryOfOrigin") var plateCountryOfOrigin: String? = null,
    @SerializedName("plateCountryOfOriginName") var plateCountryOfOriginName: String? = null,
    @SerializedName("currentUsageCountry") var currentUsageCountry: String? = null,
    @SerializedName("newPlateCountryOfOrigin") var newPlateCountryOfOrigin: String? = null
) {
    /**
     * Builds the text with a StringBuilder under the name EvdetroVehicleDTO. It labels the active
     * property as isActive, matching its JSON key. The two Any? fields print through their own
     * toString.
     */
    override fun toString() = StringBuilder("EvdetroVehicleDTO(id=")
        .append(id).append(", plateNumber=").append(plateNumber)
        .append(", isActive=").append(active)
        .append(", insideParking=").append(insideParking)
        .append(", enterTime=").append(enterTime)
        .append(", carName=").append(carName)
        .append(", plateCountryOfOrigin=").append(plateCountryOfOrigin)
        .append(", plateCountryOfOriginName=").append(plateCountryOfOriginName)
        .append(", currentUsageCountry=").append(currentUsageCountry)
        .append(", newPlateCountryOfOrigin=").append(newPlateCountryOfOrigin).append(")").toString()
}
