/*
 * Links the dialog's search box to its list. Each text change filters the list's
 * SearchableAdapter, if it has one, and submitting only drops focus from the box.
 */
package com.ixvadex.abc.ui.searchablespinner

import android.widget.SearchView
import searchable.SearchableAdapter

class SearchQueryListener(
    private val searchView: SearchView,
    private val spinnerDialog: SearchableSpinnerDialog
) : SearchView.OnQueryTextListener {

    override fun onQueryTextSubmit(query: String?): Boolean {
        searchView.clearFocus()
        return true
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        (spinnerDialog.listView?.adapter as? SearchableAdapter<*>)?.apply {
            filter?.filter(
                if (newText.isNullOrEmpty()) {
                    null
                } else {
                    newText
                }
            )
        }
        return true
    }
}
