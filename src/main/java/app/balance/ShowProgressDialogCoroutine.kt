/*
 * Shows a non-cancelable loading dialog, reusing the fragment's existing dialog if present, and
 * stores it back on the fragment.
 */
package app.balance

import com.ixvadex.abc.R
import android.app.ProgressDialog
import android.view.WindowManager

class ShowProgressDialogCoroutine(private val fragment: MyBalanceFragment)
{
    suspend operator fun invoke()
    {
        // requireActivity throws if the fragment is not attached.
        val context = fragment.requireActivity()
        var dialog = fragment.progressDialog
        val message = context.getString(R.string.loading)
        if (dialog == null) dialog = ProgressDialog(context)
        dialog.setMessage(message)
        dialog.setCancelable(false)
        try
        {
            dialog.show()
        }
        catch (e: WindowManager.BadTokenException)
        {
            // the window can no longer show the dialog
        }
        // Stored even when show failed, so a later dismiss still finds it.
        fragment.progressDialog = dialog
    }
}
