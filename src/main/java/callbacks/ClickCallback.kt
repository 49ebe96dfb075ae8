package callbacks

import app.model.OrderHistory
import com.ixvadex.abc.features.history.OrdersHistoryFragment

/**
 * Shows the orders the shop listed in the orders screen's list, replacing the ones shown before.
 */
class ClickCallback(val kind: Int, val target: Any?) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val fragment = target as OrdersHistoryFragment
        @Suppress("UNCHECKED_CAST")
        val orders = fragment.adapter.orders as MutableList<OrderHistory>
        orders.clear()
        @Suppress("UNCHECKED_CAST")
        orders.addAll(p1 as List<OrderHistory>? ?: emptyList())
        fragment.adapter.notifyDataSetChanged()
    }
}
