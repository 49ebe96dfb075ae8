/*
 * Shows the sizes as checkable chips, with at most one checked, tracked by selectedPosition. A
 * click moves selectedPosition and redraws the old and new rows. setItems clears it before a new
 * list is diffed by optionValue.
 */
package app.shop

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.model.SizeDto
import com.google.android.material.chip.Chip

/**
 * The sizes of the chosen colour as chips; one may be picked (selectedPosition), and the pick is
 * reported. A new list of sizes clears the pick.
 */
class ChipListAdapter(
    val onItemClick: (SizeDto) -> Unit
) : ListAdapter<SizeDto, ChipListAdapter.ChipViewHolder>(SizeDiffCallback) {

    var selectedPosition: Int? = null

    class ChipViewHolder(val chip: Chip) : RecyclerView.ViewHolder(chip)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ChipViewHolder(Chip(parent.context).apply { isCheckable = true })

    override fun onBindViewHolder(holder: ChipViewHolder, position: Int) {
        val item = getItem(position)
        holder.chip.text = item.label
        // The checked state is set from selectedPosition on every bind, so a recycled chip does
        // not keep the check of the row it showed before.
        holder.chip.isChecked = selectedPosition == position
        holder.chip.setOnClickListener {
            val previous = selectedPosition
            // bindingAdapterPosition is read when the click happens, so a row that a later diff
            // has moved records the position it holds now.
            selectedPosition = holder.bindingAdapterPosition
            previous?.let { notifyItemChanged(it) }
            notifyItemChanged(holder.bindingAdapterPosition)
            onItemClick(item)
        }
    }

    public override fun getItem(position: Int): SizeDto = super.getItem(position)

    fun setItems(items: List<SizeDto>) {
        val previous = selectedPosition
        // Cleared before submitList so the old row is redrawn unchecked. For example, with row 2
        // picked, row 2 is notified and the new list starts with nothing checked.
        selectedPosition = null
        previous?.let { notifyItemChanged(it) }
        submitList(items)
    }

    object SizeDiffCallback : DiffUtil.ItemCallback<SizeDto>() {
        override fun areItemsTheSame(oldItem: SizeDto, newItem: SizeDto) = oldItem.optionValue == newItem.optionValue

        override fun areContentsTheSame(oldItem: SizeDto, newItem: SizeDto) = oldItem == newItem
    }
}
