/*
 * Gson reads the "status" key into this nullable string.
 */
package app.model

import com.google.gson.annotations.SerializedName

class StatusInfo(
    @SerializedName("status") val status: String?
)
