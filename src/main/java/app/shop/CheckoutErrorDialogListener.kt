package app.shop

import android.content.DialogInterface
import android.view.WindowManager
import app.dialog.AlertDialogBuilder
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
            val builder = AlertDialogBuilder(activity, 0)
            val params = builder.params
            builder.setTitle(R.string.general_error_header)
            params.mMessage = message
            builder.setNegativeButton(R.string.general_ok, null)
            params.mOnDismissListener = EvdetroDismissListener(activity, 0)
            builder.show()
        } catch (unused: WindowManager.BadTokenException) {
        }
    }
}
