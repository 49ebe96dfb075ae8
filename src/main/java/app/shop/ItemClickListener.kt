package app.shop

import android.view.View
import app.model.Color2

class ItemClickListener(
    val adapter: ShopItemAdapter,
    val holder: ShopItemAdapter.ItemViewHolder,
    val onClick: (Color2) -> Unit,
    val item: Color2
) : View.OnClickListener {

    /**
     * selectedPosition is updated before either notifyItemChanged call, so both the old and the new
     * position see the new value. The item is passed on after that.
     */
    override fun onClick(v: View) {
        val previousPosition = adapter.selectedPosition
        adapter.selectedPosition = holder.adapterPosition
        previousPosition?.let { adapter.notifyItemChanged(it) }
        adapter.notifyItemChanged(holder.adapterPosition)
        onClick.invoke(item)
    }
}
