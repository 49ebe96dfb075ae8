/*
 * Shows the items passed under "key_items" in a searchable list inside an AlertDialog.
 * onCreateDialog builds the views, gives the items to a SearchableAdapter and links the search box
 * to SearchQueryListener, which filters that adapter through listView. Item clicks go to an
 * ItemClickListener that is given this dialog, and dismissal calls dismissListener. title and
 * closeLabel only take effect if they are set before the dialog is created.
 */
package com.ixvadex.abc.ui.searchablespinner

import android.annotation.SuppressLint
import android.app.Dialog
import android.app.SearchManager
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.SearchView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.getSystemService
import androidx.fragment.app.DialogFragment
import com.ixvadex.abc.R
import searchable.CloseListener
import searchable.ItemClickListener
import searchable.SearchableAdapter
import searchable.SearchableItem
import java.io.Serializable

class SearchableSpinnerDialog : DialogFragment() {

    /**
     * Stays null until onCreateDialog builds it from the argument list.
     */
    private var adapter: SearchableAdapter<SearchableItem>? = null
    /**
     * SearchQueryListener reaches the adapter through this field to filter it.
     */
    var listView: ListView? = null

    var itemListener: ItemSelectionListener? = null
    var searchView: SearchView? = null

    var title: String? = null
    var closeLabel: String? = null
    var dismissListener: SpinnerDismissListener? = null

    interface SpinnerMarker
    interface ItemSelectionListener : Serializable {
        fun onItemSelected(item: SearchableItem)
    }

    fun interface SpinnerDismissListener {
        fun onDismiss()
    }

    @Suppress("UNCHECKED_CAST")
    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = layoutInflater
        val container = FrameLayout(requireActivity())

        val contentView = inflater.inflate(R.layout.searchable_spinner, container, false)
        val searchManager = activity?.getSystemService<SearchManager>()

        searchView = contentView.findViewById<SearchView>(R.id.search_spinner)?.apply {
            val searchableInfo = searchManager?.getSearchableInfo(activity?.componentName)
            setSearchableInfo(searchableInfo)
            setIconifiedByDefault(false)
            // The listener gets the search box so it can drop focus on submit, and this dialog so
            // it can find the list's adapter.
            setOnQueryTextListener(SearchQueryListener(this, this@SearchableSpinnerDialog))
            setOnCloseListener(CloseListener())
            clearFocus()
        }

        activity?.getSystemService<InputMethodManager>()?.hideSoftInputFromWindow(searchView?.windowToken, 0)

        // If the argument is missing or is not a list, an empty list is used and the dialog opens
        // with no rows.
        val items = arguments?.getSerializable("key_items") as? MutableList<SearchableItem> ?: ArrayList()

        listView = contentView.findViewById(R.id.listView)
        adapter = SearchableAdapter(
            requireContext(),
            items
        )
        listView?.apply {
            setAdapter(this@SearchableSpinnerDialog.adapter)
            isTextFilterEnabled = true
            onItemClickListener = ItemClickListener(this@SearchableSpinnerDialog)
        }

        val dialogBuilder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
        dialogBuilder.setView(contentView)
        // Passing null as the click handler leaves the button with only its default behaviour of
        // closing the dialog.
        dialogBuilder.setPositiveButton(closeLabel ?: "CLOSE", null)
        dialogBuilder.setTitle(title ?: "Select Item")
        return dialogBuilder.create().apply {
            window?.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
            )
        }
    }

    /**
     * Sets the hidden-keyboard mode again on the dialog's window while the view is being created.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
        )
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDismiss()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The arguments are cleared and the dialog is dismissed, so it is not restored with its
        // item list when the host is recreated. The state-loss variant lets the dismissal happen
        // while state is already being saved.
        arguments?.clear()
        dismissAllowingStateLoss()
        super.onSaveInstanceState(outState)
    }
}
