package app.model

import g7.b_2

/**
 * insideParking and enterTime are typed Any, so their runtime type is whatever the deserializer
 * produces for the payload value.
 */
data class EvdetroVehicle(
    @b_2("id") var id: Long = 0L,
    @b_2("plateNumber") var plateNumber: String? = null,
    @b_2("isActive") var active: Boolean? = null,
    @b_2("insideParking") var insideParking: Any? = null,
    @b_2("enterTime") var enterTime: Any? = null,
    @b_2("carName") var carName: String? = null,
    @b_2("plateCountryOfOrigin") var plateCountryOfOrigin: String? = null,
    @b_2("plateCountryOfOriginName") var plateCountryOfOriginName: String? = null,
    @b_2("currentUsageCountry") var currentUsageCountry: String? = null,
    @b_2("newPlateCountryOfOrigin") var newPlateCountryOfOrigin: String? = null
) {
    /**
     * The output says isActive for the active property, matching the serialized key instead of the
     * property name.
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
