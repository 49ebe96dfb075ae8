package handlers

import app.model.ShopItem
import com.ixvadex.abc.features.home.HomeFragment

/**
 * A favourite toggled on a featured product (kind 9): the product's card shows its new state.
 */
class OverlayEventHandler(private val kind: Int, private val fragment: HomeFragment) : (Pair<ShopItem, Boolean>) -> Unit {
    override fun invoke(result: Pair<ShopItem, Boolean>) {
        val (product, favorite) = result
        // Set before the adapter check, so the product keeps its state even with no view.
        product.isFavorite = favorite
        val adapter = fragment.cardAdapter ?: return
        // Found by equality; when it is missing (-1), the list stays as drawn.
        val index = adapter.currentList.indexOf(product)
        if (index >= 0) adapter.notifyItemChanged(index)
    }
}
