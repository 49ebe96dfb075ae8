/*
 * Lets ListAdapter diff Color2 lists: items match by optionId, and a matched item is redrawn
 * unless equals reports no change.
 */
package app.shop

import androidx.recyclerview.widget.DiffUtil
import app.model.Color2

class ItemDiffCallback : DiffUtil.ItemCallback<Color2>() {

    override fun areContentsTheSame(oldItem: Color2, newItem: Color2): Boolean =
        oldItem == newItem

    override fun areItemsTheSame(oldItem: Color2, newItem: Color2): Boolean =
        oldItem.optionId == newItem.optionId
}
