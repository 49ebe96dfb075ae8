/*
 * Shows a non-cancelable loading dialog, reusing the card screen's existing one instead of
 * creating another.
 */
package app.card.work

import android.app.ProgressDialog
import android.view.WindowManager

import com.ixvadex.abc.R
import com.ixvadex.abc.features.card.SetCardActivity

class ShowProgressContinuation(private val activity: SetCardActivity) {
    suspend operator fun invoke() {
        var progressDialog = activity.progressDialog
        val message = activity.getString(R.string.loading_please_wait)

        if (progressDialog == null) progressDialog = ProgressDialog(activity)
        progressDialog.setMessage(message)
        progressDialog.setCancelable(false)
        // A BadTokenException from show is swallowed, yet the dialog is still stored below, where
        // the dismiss continuations find it.
        try {
            progressDialog.show()
        } catch (ignored: WindowManager.BadTokenException) {
        }
        activity.progressDialog = progressDialog
    }
}
