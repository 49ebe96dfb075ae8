package app.progress

import android.app.Activity
import android.app.ProgressDialog
import android.view.WindowManager

/**
 * Runs a request behind a blocking progress dialog: the dialog is shown, then handed to the
 * action, which dismisses it when its request ends.
 */
object ProgressRunner {

    fun run(activity: Activity, style: ProgressStyle, action: (ProgressDialog) -> Unit) {
        val dialog = ProgressDialog(activity).apply {
            setMessage(activity.getString(style.messageRes))
            // Not cancelable, so only the action can dismiss it.
            setCancelable(false)
        }
        // A window that is already gone can't show the dialog; the request still runs.
        try { dialog.show() } catch (ignored: WindowManager.BadTokenException) { }
        // Runs even when show failed; the action must still dismiss the dialog when its request
        // ends.
        action(dialog)
    }
}
