/*
 * Runs a shop search only when a query is submitted, hiding the keyboard first. Returning false
 * leaves SearchView's default handling in place.
 */
package app.shop

import com.ixvadex.abc.features.shop.SearchShopItemsFragment

class SearchQueryListener(
    private val fragment: SearchShopItemsFragment
) : androidx.appcompat.widget.SearchView.OnQueryTextListener {

    override fun onQueryTextChange(newText: String): Boolean {
        return false
    }

    override fun onQueryTextSubmit(query: String): Boolean {
        fragment.hideKeyboard()
        fragment.getViewModel()?.search(query)
        return false
    }
}
