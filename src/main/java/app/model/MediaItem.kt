package app.model

import g7.b_2

data class MediaItem(
    @b_2("id") var id: Long? = null,
    @b_2("label") var label: String? = null,
    @b_2("image") var image: String? = null,
    @b_2("thumb") var thumb: String? = null
) {
    /**
     * Returns just the label, or an empty string, so the item can be shown directly as display
     * text.
     */
    override fun toString() = label ?: ""
}
