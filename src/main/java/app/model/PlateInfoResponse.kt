package app.model

import g7.b_2

/**
 * Plate lookup result; both fields stay null when absent from the payload.
 */
class PlateInfoResponse : BaseResponse() {
    @b_2("plateNumber") var plateNumber: String? = null

    @b_2("plateCoo") var plateCoo: String? = null
}
