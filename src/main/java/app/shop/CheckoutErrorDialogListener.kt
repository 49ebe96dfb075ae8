package app.shop

import android.content.DialogInterface
import android.view.WindowManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ixvadex.abc.R
import com.ixvadex.abc.features.shop.CheckoutWebViewActivity

class CheckoutErrorDialogListener(
    val activity: CheckoutWebViewActivity,
    val message: String
) : DialogInterface.OnDismissListener {
    /**
     * Dismissing the first dialog chains this error dialog. Its own dismissal runs
     * EvdetroDismissListener action 0. BadTokenException is ignored if the window is already gone.
     */
    override fun onDismiss(dialog: DialogInterface) {
        try {
            val builder = MaterialAlertDialogBuilder(activity, 0)
            builder.setTitle(R.string.general_error_header)
            builder.setMessage(message)
            builder.setNegativeButton(R.string.general_ok, null)
            builder.setOnDismissListener(EvdetroDismissListener(activity, 0))
            builder.show()
        } catch (unused: WindowManager.BadTokenException) {
        }
    }
}
