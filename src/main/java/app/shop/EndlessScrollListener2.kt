/*
 * Asks the search fragment's view model for the next page as a grid list scrolls close to its end.
 * The check runs on every scroll event.
 */
package app.shop

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixvadex.abc.features.shop.SearchShopItemsFragment

class EndlessScrollListener2(
    private val fragment: SearchShopItemsFragment
) : RecyclerView.OnScrollListener() {

    private val threshold = 4
    private var maxTotal = 0
    private var visibleCount = 0
    private var totalCount = 0

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager as GridLayoutManager
        visibleCount = recyclerView.childCount
        totalCount = layoutManager.itemCount
        val firstVisible = layoutManager.findFirstVisibleItemPosition()
        if (totalCount > maxTotal) maxTotal = totalCount
        // Request the next page once the end of the list comes near
        if (totalCount - visibleCount <= firstVisible + threshold) {
            // With 40 items, 10 children and first visible position 27, 30 <= 31 so this runs.
            // loadNextPage ignores the call while a page is loading or when none remain.
            fragment.getViewModel()?.loadNextPage()
        }
    }

}
