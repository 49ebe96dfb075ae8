/*
 * When the cash confirmation dialog closes, shows a second, non-cancelable thank-you dialog with
 * the order's own message, whose dismissal is handled by DismissListener kind 0.
 */
package app.shop

import android.content.DialogInterface
import android.view.WindowManager
import com.ixvadex.abc.R
import com.ixvadex.abc.features.shop.CheckoutFragment
import app.model.Order

class CashDismissListener(val f: CheckoutFragment, val data: Pair<String, Order>) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        val message = data.second.message
            // A BadTokenException from a window that is going away is swallowed, so the dialog is
            // simply skipped.
            try {
        f.activity?.let {
            val builder = com.google.android.material.dialog.MaterialAlertDialogBuilder(it, 0)
            builder.setTitle(R.string.thank_you)
            builder.setMessage(message)
            builder.setPositiveButton(R.string.ok, null)
            builder.setOnDismissListener(DismissListener(0, f))
            builder.setCancelable(false)
            builder.show()
        }
            } catch (ignored: WindowManager.BadTokenException) {}
    }
}
