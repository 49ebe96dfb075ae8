/*
 * Pairs a numeric Id, which defaults to 0, with a URL, using capitalized JSON keys.
 */
package app.model

import com.google.gson.annotations.SerializedName

class UrlDto {
    @SerializedName("Id") var id: Int = 0

    @SerializedName("Url") var url: String? = null
}
