/*
 * Gson maps the JSON "description" key to this nullable string.
 */
package app.model

import com.google.gson.annotations.SerializedName

class Description(
    @SerializedName("description") val description: String?
)
