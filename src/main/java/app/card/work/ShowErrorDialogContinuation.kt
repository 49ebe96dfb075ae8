/*
 * Shows a load-error alert for a failed balance load, using the resource's message as the dialog
 * body.
 */
package app.card.work

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

import app.launch.bindings.DialogActionListener
import balance.BalanceLoadResult
import com.ixvadex.abc.R
import com.ixvadex.abc.features.card.SetCardActivity
import app.resource.Resource

class ShowErrorDialogContinuation(private val activity: SetCardActivity) {
    suspend operator fun invoke(state: Resource<BalanceLoadResult>) {
        val builder = AlertDialog.Builder(activity)
        builder.setTitle(R.string.load_error)
        builder.setMessage(state.message)
        // Retry hands the failed state to DialogActionListener with code 2; Cancel has no
        // listener, so pressing it only closes the dialog.
        builder.setPositiveButton(R.string.retry, DialogActionListener(2, state))
        builder.setNegativeButton(
            R.string.cancel,
            null as DialogInterface.OnClickListener?
        )
        builder.show()
    }
}
