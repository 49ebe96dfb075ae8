/*
 * Describes a store from JSON: its label, category id, logo, main image and thumbnail, a webview
 * link, and a nested LocationInfo with place, level, phone and opening hours. Only id is non-null,
 * and it defaults to 0. Every other field may be missing.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class Store(
    @SerializedName("id") var id: Long = 0L,
    @SerializedName("label") var label: String? = null,
    @SerializedName("world_stores_categories_id") var worldStoresCategoriesId: String? = null,
    @SerializedName("location_info") var locationInfo: Store.LocationInfo? = null,
    @SerializedName("logo") var logo: String? = null,
    @SerializedName("mainimage") var mainImage: String? = null,
    @SerializedName("mainimage_thumb") var mainImageThumb: String? = null,
    @SerializedName("webview") var webview: String? = null
) {
    /**
     * Prints under the name ABCStoreDTO. locationInfo appears in the default Object form of class
     * name and hash, because LocationInfo is a plain class with no toString override.
     */
    override fun toString() = StringBuilder("ABCStoreDTO(id=").append(id)
        .append(", label=").append(label)
        .append(", worldStoresCategoriesId=").append(worldStoresCategoriesId)
        .append(", locationInfo=").append(locationInfo)
        .append(", logo=").append(logo).append(", mainImage=").append(mainImage)
        .append(", mainImageThumb=").append(mainImageThumb).append(", webview=").append(webview)
        .append(")").toString()

    /**
     * Holds nested location, level, phone and hours details. Every field is a nullable string, so
     * opening and closing times arrive as raw text and any parsing falls to the reader.
     */
    class LocationInfo {
        @SerializedName("location") var location: String? = null

        @SerializedName("level") var level: String? = null

        @SerializedName("phone") var phone: String? = null

        @SerializedName("opening") var opening: String? = null

        @SerializedName("closing") var closing: String? = null

        @SerializedName("holiday_opening") var holidayOpening: String? = null

        @SerializedName("holiday_closing") var holidayClosing: String? = null
    }
}
