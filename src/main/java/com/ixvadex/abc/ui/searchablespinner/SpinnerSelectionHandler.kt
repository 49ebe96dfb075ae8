package com.ixvadex.abc.ui.searchablespinner

import searchable.SearchableItem

/**
 * Handles the item selection event in the spinner.
 */
class SpinnerSelectionHandler(private val spinner: SearchableSpinner) : SearchableSpinnerDialog.ItemSelectionListener {

    /**
     * Handles the item selection event.
     * If the spinner's items are not searchable items, the index is found by matching their text against the selected item's name;
     * otherwise the selected item's index is looked up directly. The index is set as the selection,
     * and if the spinner's adapter has not been set yet, it is set and the selection is applied again.
     *
     * @param item The selected item.
     */
    override fun onItemSelected(item: SearchableItem) {
        // Items that are not SearchableItem are matched by their text against the item's name, and
        // SearchableItem lists by equality. A null list, an empty list or no match gives -1.
        val index = if (spinner.items != null && spinner.items!!.isNotEmpty() && spinner.items!!.first() !is SearchableItem) {
            spinner.items?.indexOfFirst { it.toString() == item.name } ?: -1
        } else {
            spinner.items?.indexOf(item) ?: -1
        }
        spinner.setSelection(index)
        // On the first selection the stored arrayAdapter is installed. The selection is then
        // applied again in case setting the adapter reset it.
        if (!spinner.isAdapterSet) {
            spinner.isAdapterSet = true
            spinner.arrayAdapter?.let {
                spinner.adapter = it
            }
            spinner.setSelection(index)
        }
    }
}
