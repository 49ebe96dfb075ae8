package app.news

import api.LoyaltyApi
import app.data.PlaybackControls
import app.data.genre

/**
 * The news feed of the signed-in member: pages of entries and the member's likes, sent with the
 * loyalty access token.
 */
class NewsRepository(private val api: LoyaltyApi, private val session: PlaybackControls) {

    /**
     * Returns the API's stream as it is, reading session.genre at each call.
     */
    fun getNews(offset: Int, count: Int) = api.getNews(session.genre, offset, count)

    fun likeUnlike(newsId: Int, like: Boolean) = api.likeUnlikeNews(session.genre, newsId, like)
}
