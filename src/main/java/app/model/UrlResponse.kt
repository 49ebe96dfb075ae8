/*
 * Adds one nullable url to the inherited status and message fields.
 */
package app.model

import com.google.gson.annotations.SerializedName

class UrlResponse : BaseResponse() {
    @SerializedName("url") var url: String? = null
}
