/*
 * Holds one news entry parsed from JSON with capitalized keys: title, text, image and video links,
 * creation time, like count, liked flag and a URL. Only id is non-null, and it defaults to 0.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class LiveEntry(
    @SerializedName("Id") var id: Int = 0,
    @SerializedName("Image") var image: String? = null,
    @SerializedName("Video") var video: String? = null,
    @SerializedName("Title") var title: String? = null,
    @SerializedName("DateCreated") var dateCreated: Long? = null,
    @SerializedName("Text") var text: String? = null,
    @SerializedName("NumberOfLikes") var numberOfLikes: Int? = null,
    @SerializedName("Liked") var liked: Boolean? = null,
    @SerializedName("URL") var url: String? = null
) {
    /**
     * Prints under the name ABCLiveEntryDTO and shows dateCreated as date and liked as isLiked in
     * the output.
     */
    override fun toString() = StringBuilder("ABCLiveEntryDTO(id=")
        .append(id).append(", image=").append(image).append(", video=").append(video)
        .append(", title=").append(title).append(", date=").append(dateCreated)
        .append(", text=").append(text).append(", numberOfLikes=").append(numberOfLikes)
        .append(", isLiked=").append(liked).append(", url=").append(url).append(")").toString()
}
