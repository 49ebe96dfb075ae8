package app.model

import g7.b_2

data class Store(
    @b_2("id") var id: Long = 0L,
    @b_2("label") var label: String? = null,
    @b_2("world_stores_categories_id") var worldStoresCategoriesId: String? = null,
    @b_2("location_info") var locationInfo: Store.LocationInfo? = null,
    @b_2("logo") var logo: String? = null,
    @b_2("mainimage") var mainImage: String? = null,
    @b_2("mainimage_thumb") var mainImageThumb: String? = null,
    @b_2("webview") var webview: String? = null
) {
    /**
     * locationInfo is appended through its default toString, since LocationInfo does not override
     * it.
     */
    override fun toString() = StringBuilder("ABCStoreDTO(id=").append(id)
        .append(", label=").append(label)
        .append(", worldStoresCategoriesId=").append(worldStoresCategoriesId)
        .append(", locationInfo=").append(locationInfo)
        .append(", logo=").append(logo).append(", mainImage=").append(mainImage)
        .append(", mainImageThumb=").append(mainImageThumb).append(", webview=").append(webview)
        .append(")").toString()

    /**
     * Every field is a nullable string; opening and closing times are kept as raw text and never
     * parsed here.
     */
    class LocationInfo {
        @b_2("location") var location: String? = null

        @b_2("level") var level: String? = null

        @b_2("phone") var phone: String? = null

        @b_2("opening") var opening: String? = null

        @b_2("closing") var closing: String? = null

        @b_2("holiday_opening") var holidayOpening: String? = null

        @b_2("holiday_closing") var holidayClosing: String? = null
    }
}
