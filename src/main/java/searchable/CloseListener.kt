package searchable

import android.widget.SearchView

/**
 * Lets the search box clear its query as usual when closed.
 */
class CloseListener : SearchView.OnCloseListener {
    override fun onClose(): Boolean = false
}
