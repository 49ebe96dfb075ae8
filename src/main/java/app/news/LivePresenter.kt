package app.news

import app.error.ApiExceptionMapper
import app.model2.LiveItem
import app.presentation.NavigatingObserver
import app.presentation.Navigator
import com.ixvadex.abc.R
import com.ixvadex.abc.exception.AppException
import mapper.LiveArticleMapper
import mapper.LiveGameMapper
import mapper.LiveTeamMapper

/**
 * Drives the live list: the first page, pull to refresh, the next pages as the list scrolls, and
 * likes. Every result goes to [view]; a like changes the row only once the server took it.
 */
class LivePresenter(
    private val exceptionFactory: ApiExceptionMapper,
    private val getNews: LiveArticleMapper,
    private val likeNews: LiveTeamMapper,
    private val unlikeNews: LiveGameMapper,
    private val navigator: Navigator
) {
    lateinit var view: LiveView

    /** Offset of the next page; null once the last page is in. */
    private var nextOffset: Int? = 0
    private var loading = false

    /**
     * refresh reloads from the first page with the refresh indicator; otherwise the first call
     * loads the first page and later calls append the next one, if any.
     */
    fun getEntries(refresh: Boolean = false) {
        // A refresh resets to offset 0 and goes ahead even while a load is running. A plain call
        // returns if one is running.
        if (refresh) nextOffset = 0 else if (loading) return
        val offset = nextOffset ?: return
        loading = true
        // The full-screen loader shows only for a first page that is not a refresh. Later pages
        // show no indicator.
        if (refresh) view.showRefreshing() else if (offset == 0) view.showLoading()
        getNews.execute(offset, object : NavigatingObserver<Pair<ArrayList<LiveItem>, Int?>>(exceptionFactory, navigator) {
            override fun onNext(page: Pair<ArrayList<LiveItem>, Int?>) {
                loading = false
                nextOffset = page.second
                view.hideRefreshing()
                when {
                    // offset is this request's captured value, so a later page always appends,
                    // even when it is empty.
                    offset > 0 -> view.appendEntries(page.first)
                    page.first.isEmpty() -> view.showEmptyState()
                    else -> view.showEntries(page.first)
                }
                view.clearInitialLoad()
            }

            override fun handleError(appException: AppException) {
                loading = false
                view.hideRefreshing()
                // A failed first page offers retry as a plain reload. A failed later page only
                // shows a message and keeps its offset, so the next call tries it again.
                if (offset == 0) view.showError(R.string.retry, appException.errorMessage) { getEntries() }
                else view.showMessage(appException.errorMessage)
            }
        })
    }

    fun like(id: Int) = likeNews.execute(id, LikeObserver(id, true))

    fun unlike(id: Int) = unlikeNews.execute(id, LikeObserver(id, false))

    private inner class LikeObserver(val id: Int, val like: Boolean) : NavigatingObserver<Unit>(exceptionFactory, navigator) {
        override fun onNext(unit: Unit) = if (like) view.likeEntry(id) else view.unlikeEntry(id)

        override fun handleError(appException: AppException) = view.showMessage(appException.errorMessage)
    }

    fun dispose() {
        getNews.dispose()
        likeNews.dispose()
        unlikeNews.dispose()
    }
}
