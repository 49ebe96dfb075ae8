/*
 * Tells DiffUtil that products with equal ids are the same row, and that a row needs rebinding
 * only when the products are unequal.
 */
package app.shop

import androidx.recyclerview.widget.DiffUtil
import app.model.ShopItem

class ProductDiffCallback : DiffUtil.ItemCallback<ShopItem>() {

    override fun areItemsTheSame(oldItem: ShopItem, newItem: ShopItem) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: ShopItem, newItem: ShopItem) = oldItem == newItem
}
