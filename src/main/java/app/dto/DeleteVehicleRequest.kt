package app.dto

import com.google.gson.annotations.SerializedName

/** Body of VehicleApi.deleteVehicle. */
data class DeleteVehicleRequest(
    @SerializedName("plateNumber") val plateNumber: String?,
    @SerializedName("plateCountryOfOrigin") val plateCountryOfOrigin: String?
)
