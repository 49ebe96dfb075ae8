package app.dto

import com.google.gson.annotations.SerializedName

/** Body of VehicleApi.submitVehicleToUrl: the car photo, JPEG as Base64. */
data class SubmitVehicleRequest(@SerializedName("image") val image: String)
