/*
 * Runs cleanup when a dialog closes, since onCancel forwards to onDismiss and both paths share one
 * branch. bindingId picks the action: id 0 finishes the splash screen and id 1 resets a form
 * validator. Every other id, ID_DIALOG_CANCEL_ACTIVITY among them, sends the gift purchase screen
 * on to MainActivity with the myGifts destination id as an extra.
 */
package app.launch.bindings

import android.content.DialogInterface
import android.content.Intent
import app.validation.FormValidator
import com.ixvadex.abc.R
import com.ixvadex.abc.features.gift.GiftPurchaseWebViewActivity
import com.ixvadex.abc.features.home.MainActivity
import com.ixvadex.abc.features.launch.SplashActivity

/**
 * Dismiss handler shared by several dialogs: `bindingId` selects the handler
 * and `binding` is the object it acts on.
 */
internal class DialogDismissListener(
    private val bindingId: Int,
    private val binding: Any,
) : DialogInterface.OnDismissListener, DialogInterface.OnCancelListener {
    // A cancelled dialog is handled as a dismissed one.
    override fun onCancel(dialog: DialogInterface) = onDismiss(dialog)

    override fun onDismiss(dialog: DialogInterface) {
        when (bindingId) {
            ID_DIALOG_CANCEL -> {
                val activity = binding as SplashActivity
                activity.finish()
            }
            ID_RESET -> {
                val formValidator = binding as FormValidator
                formValidator.reset()
            }
            else -> {
                val activity = binding as GiftPurchaseWebViewActivity
                activity.startActivity(
                    Intent(activity, MainActivity::class.java).apply {
                        putExtra("navigation_destination_id", R.id.myGifts)
                        // CLEAR_TASK together with NEW_TASK discards the existing task, so the
                        // purchase screen and everything under it are removed and MainActivity
                        // becomes the new root.
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    },
                )
            }
        }
    }

    companion object {
        const val ID_DIALOG_CANCEL = 0
        const val ID_DIALOG_CANCEL_ACTIVITY = 2
        const val ID_RESET = 1
    }
}
