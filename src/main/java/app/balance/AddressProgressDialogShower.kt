/*
 * Shows a non-cancelable please-wait dialog on the profile fragment, reusing the fragment's
 * existing dialog or creating one from its activity. It then stores the dialog back on the
 * fragment, where the matching dismisser reads it.
 */
package app.balance

import android.app.ProgressDialog
import android.view.WindowManager
import com.ixvadex.abc.R
import com.ixvadex.abc.features.account.MyProfileFragment

class AddressProgressDialogShower(private val fragment: MyProfileFragment) {

    fun show() {
        val activity = fragment.requireActivity()
        val message = activity.getString(R.string.please_wait)
        val progressDialog = fragment.progressDialog ?: ProgressDialog(activity)

        progressDialog.setMessage(message)
        progressDialog.setCancelable(false)

        // A BadTokenException is swallowed, so the dialog is still stored even if it never
        // appeared.
        try {
            progressDialog.show()
        } catch (exception: WindowManager.BadTokenException) {
            // Ignored: the activity window is no longer valid
        }

        fragment.progressDialog = progressDialog
    }
}
