package app.dto

import com.google.gson.annotations.SerializedName

/** Body of VehicleApi.addVehicle. */
data class AddVehicleRequest(
    @SerializedName("plateNumber") val plateNumber: String,
    @SerializedName("countryCode") val countryCode: String,
    @SerializedName("regionCode") val regionCode: String
)
