/*
 * Shows a non-cancelable loading message, reusing any dialog the card screen already holds rather
 * than stacking a new one.
 */
package app.card.work

import android.app.ProgressDialog
import android.view.WindowManager

import com.ixvadex.abc.R
import com.ixvadex.abc.features.card.SetCardActivity

class ShowProgressContinuationCopy(private val activity: SetCardActivity) {
    suspend operator fun invoke() {
        var progressDialog = activity.progressDialog
        val message = activity.getString(R.string.loading_please_wait)

        if (progressDialog == null) progressDialog = ProgressDialog(activity)
        progressDialog.setMessage(message)
        progressDialog.setCancelable(false)
        // If show throws BadTokenException it is ignored; the dialog is still saved on the
        // activity for a later dismiss.
        try {
            progressDialog.show()
        } catch (ignored: WindowManager.BadTokenException) {
        }
        activity.progressDialog = progressDialog
    }
}
