/*
 * Attached to a SubcategoryFragment's grid, it asks the view model for the next page whenever the
 * items beyond the visible ones number at most visibleThreshold.
 */
package app.shop

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixvadex.abc.features.shop.SubcategoryFragment

/** Endless scrolling: load next page when the last visible item nears the end. */

class EndlessScrollListener(
    val layoutManager: GridLayoutManager,
    val fragment: SubcategoryFragment
) : RecyclerView.OnScrollListener() {

    var previousTotal = 0
    val visibleThreshold = 4

    var visibleItemCount = 0
    var totalItemCount = 0

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // childCount counts attached child views, which can include partly visible rows.
        visibleItemCount = recyclerView.childCount
        totalItemCount = layoutManager.itemCount
        val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()

        if (totalItemCount > previousTotal) {
            previousTotal = totalItemCount
        }

        // With 40 items, 12 visible and the first visible item at 24, the check is 28 <= 28, so a
        // load is requested. The request repeats on every scroll event that meets this condition.
        if (totalItemCount - visibleItemCount <= firstVisibleItem + visibleThreshold) {
            fragment.viewModel?.loadNextPage()
        }
    }
}
