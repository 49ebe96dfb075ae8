package app.error

import app.data.ItemSource
import rx.Single

/**
 * Marks an item of the item source (entry) or takes the mark back (summary).
 */
class ConnectionFactory(private val itemSource: ItemSource) {
    /**
     * true fetches the entry and false the summary; index passes through unchanged.
     */
    fun buildObservable(index: Int, marked: Boolean): Single<Unit> =
        if (marked) itemSource.fetchEntry(index) else itemSource.fetchSummary(index)
}
