/*
 * Routes one dialog button click to an action chosen by bindingId, casting the stored binding to
 * the type that id expects. Any id not matched, ID_PURCHASE_ENDED included, reaches the else
 * branch. A binding of the wrong type throws ClassCastException at the cast.
 */
package app.launch.bindings

import app.dialog.DialogHelper
import app.resource.Resource
import com.ixvadex.abc.features.gift.GiftPurchaseWebViewActivity
import com.ixvadex.abc.features.launch.SplashActivity

/**
 * Button handler shared by several dialogs: `bindingId` selects the handler
 * and `binding` is the object it acts on.
 */
internal class DialogActionListener(
    private val bindingId: Int,
    private val binding: Any,
) : android.content.DialogInterface.OnClickListener {
    override fun onClick(dialog: android.content.DialogInterface, which: Int) {
        when (bindingId) {
            ID_DIALOG_CANCEL -> {
                val activity = binding as SplashActivity
                activity.finish()
            }
            ID_ACTION_DIALOG_HANDLER -> {
                val model = binding as DialogHelper.ActionDialogModel
                // The dialog and the pressed button index pass through unchanged, so the helper
                // can act on the exact button.
                DialogHelper.onNegative(model, dialog, which)
            }
            ID_ALERT -> {
                val state = binding as Resource<*>
                state.action?.invoke()
            }
            else -> {
                val activity = binding as GiftPurchaseWebViewActivity
                activity.finish()
            }
        }
    }

    companion object {
        const val ID_DIALOG_CANCEL = 0
        const val ID_ACTION_DIALOG_HANDLER = 1
        const val ID_ALERT = 2
        const val ID_PURCHASE_ENDED = 3
    }
}
