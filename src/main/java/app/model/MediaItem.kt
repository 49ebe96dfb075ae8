/*
 * Holds an id, a label, an image and its thumbnail from JSON. name mirrors label, and toString
 * returns the label or an empty string.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class MediaItem(
    @SerializedName("id") var id: Long? = null,
    @SerializedName("label") var label: String? = null,
    @SerializedName("image") var image: String? = null,
    @SerializedName("thumb") var thumb: String? = null
) {
    val name: String? get() = label

    override fun toString() = label ?: ""
}
