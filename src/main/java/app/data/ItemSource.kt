package app.data

import rx.Single
import app.model.NewsPage

/**
 * Index-based fetches; only the detail call yields data, the others only signal completion.
 */
interface ItemSource {
    /**
     * Fetch the entry for the provided index.
     */
    fun fetchEntry(index: Int): Single<Unit>

    /**
     * Fetch the details for the provided index.
     */
    fun fetchDetail(index: Int): Single<NewsPage>

    /**
     * Fetch the summary for the provided index.
     */
    fun fetchSummary(index: Int): Single<Unit>
}
