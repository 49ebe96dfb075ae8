package orders

import adapters.SectionedAdapter
import androidx.recyclerview.widget.RecyclerView
import app.model.OrderHistory
import app.ui.binding.ItemDateBinding
import app.ui.binding.ItemPriceBinding
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Locale

class OrderHistoryAdapter(val orders: List<OrderHistory>,
                          val onExchange: (OrderHistory, OrderHistory.OrderItem) -> Unit,
                          val onOrderClick: (OrderHistory) -> Unit
) : SectionedAdapter<RecyclerView.ViewHolder>() {

    class DateViewHolder(val binding: ItemDateBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Month names stay in English whatever the device locale is.
         */
        val dateFormat = SimpleDateFormat("MMM - dd - yyyy", Locale.ENGLISH)
        val priceFormat = DecimalFormat("##,###,##0.##")
    }

    class PriceViewHolder(val binding: ItemPriceBinding) : RecyclerView.ViewHolder(binding.root) {
        val priceFormat = DecimalFormat("##,###,##0.##")
    }

    /**
     * An order with null items shows no children.
     */
    override fun getChildCount(groupPosition: Int): Int = orders[groupPosition].items?.size ?: 0

}
