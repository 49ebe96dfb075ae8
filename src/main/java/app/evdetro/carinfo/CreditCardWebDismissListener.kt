package app.evdetro.carinfo

import android.content.DialogInterface
import android.content.Intent
import com.ixvadex.abc.features.home.MainActivity
import com.ixvadex.abc.features.evdetro.EvdetroAddCreditCardWebActivity

/**
 * When the dialog is dismissed, this opens MainActivity as a fresh task. The clear-task flag
 * finishes every activity in the current task, including the card web screen, so Back cannot
 * return to it.
 */
class CreditCardWebDismissListener(private val activity: EvdetroAddCreditCardWebActivity) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        activity.startActivity(Intent(activity, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        })
    }
}
