package app.model

import g7.b_2

/**
 * vehicles stays null, not empty, when the key is missing.
 */
class VehiclesResponse : BaseResponse() {

    @b_2("vehicles") var vehicles: List<EvdetroVehicle>? = null
}
