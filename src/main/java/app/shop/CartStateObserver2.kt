/*
 * Observes a Resource and stores its data as the fragment's selected card only on SUCCESS; any
 * other status clears the selection to null before bindPaymentCard redraws it.
 */
package app.shop

import androidx.lifecycle.Observer
import app.model2.Address as PaymentCard
import app.resource.Resource
import app.resource.ResourceStatus
import com.ixvadex.abc.features.shop.CartFragment

class CartStateObserver2(val fragment: CartFragment) : Observer<Any?> {

        override fun onChanged(value: Any?) {
            val pc = fragment
            val r = value as Resource<*>
            pc.selectedCard = when (r.status) {
                ResourceStatus.SUCCESS -> r.data as PaymentCard?
                else -> null
            }
            pc.bindPaymentCard()
        }
    }
