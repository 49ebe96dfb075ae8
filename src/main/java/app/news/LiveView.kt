/*
 * Declares the callbacks LivePresenter uses for loading, paging, likes and errors, with plain
 * messages inherited from MessageHost.
 */
package app.news

import app.base.ui.MessageHost
import app.model2.LiveItem

/**
 * The live list screen as LivePresenter drives it.
 */
interface LiveView : MessageHost {
    fun showLoading()
    fun showRefreshing()
    fun stopRefreshing()
    fun hideRefreshing()
    fun clearInitialLoad()
    fun showEntries(entries: ArrayList<LiveItem>)
    fun appendEntries(entries: ArrayList<LiveItem>)
    fun showEmptyState()
    fun likeEntry(id: Int)
    fun unlikeEntry(id: Int)
    /**
     * retry is the callback the error action runs, and LivePresenter passes one that calls
     * getEntries() again.
     */
    fun showError(actionRes: Int, message: String, retry: () -> Unit)
}
