/*
 * Adds a nullable list of EvdetroVehicle to the inherited status and message.
 */
package app.model

import com.google.gson.annotations.SerializedName

class VehiclesResponse : BaseResponse() {

    @SerializedName("vehicles") var vehicles: List<EvdetroVehicle>? = null
}
