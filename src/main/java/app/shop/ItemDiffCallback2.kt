/*
 * Lets DiffUtil compare the adapter's current cart rows with a new list, where matching ids mean
 * the same row and equal objects mean unchanged content.
 */
package app.shop

import androidx.recyclerview.widget.DiffUtil
import app.model.CartItem

class ItemDiffCallback2(
    private val oldAdapter: ShopItemAdapter2,
    private val newItems: List<CartItem>
) : DiffUtil.Callback() {

    /**
     * The old list is read live from the adapter, so the diff must be computed before the
     * adapter's items are replaced.
     */
    override fun getOldListSize() = oldAdapter.items.size

    override fun getNewListSize() = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldAdapter.items[oldItemPosition].id == newItems[newItemPosition].id

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldAdapter.items[oldItemPosition] == newItems[newItemPosition]
}
