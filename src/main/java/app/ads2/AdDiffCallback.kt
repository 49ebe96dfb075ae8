/*
 * Lets a list differ match shop items: equal ids mark the same row, and full equals() decides
 * whether the row needs rebinding.
 */
package app.ads2

import androidx.recyclerview.widget.DiffUtil
import app.model.ShopItem

class AdDiffCallback : DiffUtil.ItemCallback<ShopItem>() {
    override fun areItemsTheSame(oldItem: ShopItem, newItem: ShopItem): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: ShopItem, newItem: ShopItem): Boolean {
        return oldItem == newItem
    }
}
