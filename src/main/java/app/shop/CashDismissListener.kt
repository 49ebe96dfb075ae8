package app.shop

import android.content.DialogInterface
import android.view.WindowManager
import com.ixvadex.abc.R
import com.ixvadex.abc.features.shop.CheckoutFragment
import app.model.Order

class CashDismissListener(val f: CheckoutFragment, val data: Pair<String, Order>) : DialogInterface.OnDismissListener {
    /**
     * Shows the order's own message as a second, non-cancelable dialog; closing it triggers the
     * restart handled by DismissListener kind 0.
     */
    override fun onDismiss(dialog: DialogInterface) {
        val message = data.second.message
            try {
        f.activity?.let {
            val builder = W5.b_2(it, 0)
            val params = builder.a
            builder.k(R.string.thank_you)
            params.f = message
            builder.i(R.string.ok, null)
            params.n = DismissListener(0, f)
            params.m = false
            builder.d()
        }
            } catch (ignored: WindowManager.BadTokenException) {}
    }
}
