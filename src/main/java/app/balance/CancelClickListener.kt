package app.balance

import android.content.DialogInterface

/** Cancels the dialog, leaving what it edits unchanged. */
class CancelClickListener : DialogInterface.OnClickListener {
    /**
     * cancel rather than dismiss, so the dialog's cancel listener also runs.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.cancel()
    }
}
