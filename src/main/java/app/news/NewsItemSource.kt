package app.news

import api.LoyaltyApi
import app.data.ItemSource
import app.data.PlaybackControls
import app.data.genre
import app.model.NewsPage
import io.reactivex.Observable
import rx.Single

/**
 * The news feed by index: the detail is the page starting at that offset, the entry and summary
 * calls like and unlike the news item with that id.
 */
class NewsItemSource(private val api: LoyaltyApi, private val session: PlaybackControls) : ItemSource {
    /**
     * fetchEntry likes (true) and fetchSummary unlikes (false) the item; the reply body is
     * dropped.
     */
    override fun fetchEntry(index: Int): Single<Unit> =
        single(api.likeUnlikeNews(session.genre, index, true).map { })

    override fun fetchDetail(index: Int): Single<NewsPage> =
        single(api.getNews(session.genre, index, PAGE_SIZE))

    override fun fetchSummary(index: Int): Single<Unit> =
        single(api.likeUnlikeNews(session.genre, index, false).map { })

    /**
     * Only the first value is taken. A source that completes empty ends in NoSuchElementException.
     */
    private fun <T : Any> single(source: Observable<T>): Single<T> = Single.create { subscriber ->
        val disposable = source.firstOrError().subscribe(
            { subscriber.onSuccess(it) },
            { subscriber.onError(it) }
        )
        // Unsubscribing from the Single disposes the underlying RxJava 2 subscription.
        subscriber.add(rx.subscriptions.Subscriptions.create { disposable.dispose() })
    }

    private companion object {
        const val PAGE_SIZE = 10
    }
}
