package app.web

import com.google.gson.annotations.SerializedName

/**
 * Body of a page fetched by address (the gift receipt): its status, message, card and value.
 */
class FetchedPage {
    /**
     * Keys match the body's capitalised names; a key the body lacks leaves the field at its
     * default.
     */
    @SerializedName("Status") val status: Int = 0
    @SerializedName("Message") val message: String? = null
    @SerializedName("CardId") val cardId: Int = 0
    @SerializedName("Value") val value: Long = 0
}
