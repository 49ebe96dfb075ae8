/*
 * Adds plateNumber and plateCoo to the inherited status and message fields.
 */
package app.model

import com.google.gson.annotations.SerializedName

class PlateInfoResponse : BaseResponse() {
    @SerializedName("plateNumber") var plateNumber: String? = null

    @SerializedName("plateCoo") var plateCoo: String? = null
}
