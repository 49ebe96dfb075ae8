/*
 * Runs one of two deferred jobs, chosen by name. Job 0 shows a Material checkout-failure dialog
 * with the message held in id, and dismissing it lets DismissActionListener action 0 close the
 * checkout activity with RESULT_OK. Job 1 hands the Intent in id to the IntentHandler in type. Any
 * other name does nothing.
 */
package app.shop

import android.content.Intent
import android.view.WindowManager
import app.intent.IntentHandler
import com.ixvadex.abc.R
import com.ixvadex.abc.features.shop.CheckoutWebViewActivity

// Runs one of several deferred tasks, chosen by [name].
class TaskRunner(
    val type: Any,
    val name: Int,
    val id: Any
) : Runnable {
    override fun run() {
        when (name) {
            0 -> run0()
            1 -> run1()
        }
    }

    private fun run0() {
        val message = id as String
        val activity = type as CheckoutWebViewActivity
        // If the activity window is already gone, BadTokenException is caught and ignored, so
        // neither the dialog nor its dismiss action happens.
        try {
            val builder = com.google.android.material.dialog.MaterialAlertDialogBuilder(activity, 0)
            builder.setTitle(R.string.checkout_failed_info)
            builder.setMessage(message)
            builder.setNegativeButton(R.string.general_ok, null)
            builder.setOnDismissListener(DismissActionListener(0, activity))
            builder.show()
        } catch (unused: WindowManager.BadTokenException) {
        }
    }

    private fun run1() {
        (type as IntentHandler).handle(id as Intent)
    }
}
