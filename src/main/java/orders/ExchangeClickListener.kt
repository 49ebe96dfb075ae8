/*
 * Turns a click on a view into a call to onExchange with the order and order item fixed at
 * construction.
 */
package orders

import android.view.View
import app.model.OrderHistory

class ExchangeClickListener(
    val onExchange: (OrderHistory, OrderHistory.OrderItem) -> Unit,
    val parent: OrderHistory,
    val item: OrderHistory.OrderItem // which order item is linked to
) : View.OnClickListener {

    override fun onClick(v: View?) {
        onExchange.invoke(parent, item)
    }
}
