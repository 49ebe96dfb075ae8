/*
 * Shows order history as a sectioned list. Each order is a group row showing its date, total,
 * status and cancel button. Each of the order's items is a child row showing its name, price and
 * exchange button. Group and child counts come straight from orders and each order's items, and
 * the bind methods cast holders to the types their create methods return. Clicks leave the adapter
 * only through the onOrderClick and onExchange lambdas.
 */
package orders

import adapters.SectionedAdapter
import androidx.recyclerview.widget.RecyclerView
import app.model.OrderHistory
import app.ui.binding.ItemDateBinding
import app.ui.binding.ItemPriceBinding
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.Date
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.shop.ClickDispatcher

class OrderHistoryAdapter(val orders: List<OrderHistory>,
                          val onExchange: (OrderHistory, OrderHistory.OrderItem) -> Unit,
                          val onOrderClick: (OrderHistory) -> Unit
) : SectionedAdapter<RecyclerView.ViewHolder>() {

    class DateViewHolder(val binding: ItemDateBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Prints the month abbreviation, day and year separated by " - ", with English month names
         * whatever the device locale is.
         */
        val dateFormat = SimpleDateFormat("MMM - dd - yyyy", Locale.ENGLISH)
        val priceFormat = DecimalFormat("##,###,##0.##")
    }

    class PriceViewHolder(val binding: ItemPriceBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Groups by three with at most two fraction digits; in an English locale, 1234567.5 prints
         * as 1,234,567.5 and 2000.0 prints as 2,000.
         */
        val priceFormat = DecimalFormat("##,###,##0.##")
    }

    /**
     * An order whose items list is null reports zero children instead of throwing.
     */
    override fun getChildCount(groupPosition: Int): Int = orders[groupPosition].items?.size ?: 0

    override fun getGroupCount(): Int = orders.size

    override fun onCreateGroupViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        DateViewHolder(ItemDateBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onCreateChildViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        PriceViewHolder(ItemPriceBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * The order's date, total and status; the cancel button shows only while the shop still
     * allows cancelling it.
     */
    override fun onBindGroupViewHolder(holder: RecyclerView.ViewHolder, groupPosition: Int) {
        val order = orders[groupPosition]
        with(holder as DateViewHolder) {
            // createdAt is taken as epoch milliseconds; a null date leaves the field empty.
            binding.orderDate.text = order.createdAt?.let { dateFormat.format(Date(it)) }.orEmpty()
            // A missing total shows as 0 LBP.
            binding.orderTotal.text = priceFormat.format(order.totalPrice ?: 0.0) + " LBP"
            binding.orderStatus.text = order.status.orEmpty()
            // Only an explicit true shows the button; false or null hides it.
            binding.cancelOrderButton.visibility = if (order.showCancelButton == true) View.VISIBLE else View.GONE
            // The listener is set on every bind, even when the button is hidden, so a recycled
            // holder never keeps an earlier order's listener.
            binding.cancelOrderButton.setOnClickListener(ClickDispatcher(onOrderClick, 1, order))
        }
    }

    /** One line of the order: name, price and, when it may be exchanged, the exchange button. */
    override fun onBindChildViewHolder(holder: RecyclerView.ViewHolder, groupPosition: Int, childPosition: Int) {
        val order = orders[groupPosition]
        // items!! relies on child rows existing only for orders whose items list is non-null,
        // since getChildCount reports 0 otherwise.
        val item = order.items!![childPosition]
        with(holder as PriceViewHolder) {
            binding.itemName.text = item.name.orEmpty()
            binding.itemPrice.text = priceFormat.format(item.totalPrice ?: 0.0) + " LBP"
            // A null isExchangeable hides the button, while a null isCanceled still lets it show.
            binding.exchangeButton.visibility = if (item.isExchangeable == true && item.isCanceled != true) View.VISIBLE else View.GONE
            // A new listener is made on each bind, so a reused holder reports its current order
            // and item.
            binding.exchangeButton.setOnClickListener(ExchangeClickListener(onExchange, order, item))
        }
    }

}
