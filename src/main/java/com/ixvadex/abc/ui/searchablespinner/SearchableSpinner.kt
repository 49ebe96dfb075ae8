/*
 * Turns a click on the spinner into a search dialog when the view's context leads to a
 * FragmentActivity, and otherwise keeps the normal drop-down. setAdapter and performClick both
 * copy the adapter's entries into items. performClick then wraps each entry as a SearchableItem,
 * passes the list to the dialog in its arguments, and gives the dialog two handlers built around
 * this spinner. isDialogOpen has to be cleared again after the dialog closes, or later clicks do
 * nothing.
 */
package com.ixvadex.abc.ui.searchablespinner

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.widget.ArrayAdapter
import android.widget.SpinnerAdapter
import androidx.appcompat.widget.AppCompatSpinner
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import searchable.SearchableItem

/**
 * Spinner that opens a [SearchableSpinnerDialog] instead of its drop-down, so a long list (such as
 * countries) can be searched; the entry picked there becomes the selection.
 */
class SearchableSpinner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatSpinner(context, attrs) {

    /** The adapter's entries, offered in the dialog. */
    var items: List<Any?>? = null
    var arrayAdapter: ArrayAdapter<*>? = null
    var isAdapterSet = false
    var isDialogOpen = false

    override fun setAdapter(adapter: SpinnerAdapter?) {
        arrayAdapter = adapter as? ArrayAdapter<*>
        // Only an ArrayAdapter is read; any other adapter leaves items null.
        items = arrayAdapter?.let { a -> (0 until a.count).map { a.getItem(it) } }
        isAdapterSet = adapter != null
        super.setAdapter(adapter)
    }

    override fun performClick(): Boolean {
        val activity = findActivity() ?: return super.performClick()
        // Re-read on each click so entries added to the adapter after setAdapter appear in the
        // dialog.
        arrayAdapter?.let { a -> items = (0 until a.count).map { a.getItem(it) } }
        if (isDialogOpen || items == null) return true
        isDialogOpen = true
        val entries = ArrayList(items.orEmpty().map { it as? SearchableItem ?: SearchableItem(it.toString()) })
        SearchableSpinnerDialog().apply {
            arguments = bundleOf("key_items" to entries)
            itemListener = SpinnerSelectionHandler(this@SearchableSpinner)
            dismissListener = SpinnerDismissHandler(this@SearchableSpinner)
        }.show(activity.supportFragmentManager, "searchable_spinner")
        return true
    }

    private fun findActivity(): FragmentActivity? {
        var c: Context? = context
        while (c is ContextWrapper) {
            if (c is FragmentActivity) return c
            c = c.baseContext
        }
        return null
    }
}
