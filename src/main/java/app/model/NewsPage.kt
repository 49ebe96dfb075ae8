/*
 * Holds one page of LiveEntry items together with the NextOffset value from the same reply.
 */
package app.model

import com.google.gson.annotations.SerializedName

class NewsPage {
    @SerializedName("NextOffset") var nextOffset: Int? = null

    @SerializedName("News") var news: List<LiveEntry>? = null
}
