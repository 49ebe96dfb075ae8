package app.model

import g7.b_2

/**
 * Keys are capitalised; dateCreated is a Long and numberOfLikes and liked are nullable, so a
 * missing value stays null rather than becoming zero or false.
 */
data class LiveEntry(
    @b_2("Id") var id: Int = 0,
    @b_2("Image") var image: String? = null,
    @b_2("Video") var video: String? = null,
    @b_2("Title") var title: String? = null,
    @b_2("DateCreated") var dateCreated: Long? = null,
    @b_2("Text") var text: String? = null,
    @b_2("NumberOfLikes") var numberOfLikes: Int? = null,
    @b_2("Liked") var liked: Boolean? = null,
    @b_2("URL") var url: String? = null
) {
    override fun toString() = StringBuilder("ABCLiveEntryDTO(id=")
        .append(id).append(", image=").append(image).append(", video=").append(video)
        .append(", title=").append(title).append(", date=").append(dateCreated)
        .append(", text=").append(text).append(", numberOfLikes=").append(numberOfLikes)
        .append(", isLiked=").append(liked).append(", url=").append(url).append(")").toString()
}
