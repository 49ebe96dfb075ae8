package app.dialog

import android.content.DialogInterface

/** A dialog button that only closes its dialog; what follows is left to the dialog's dismiss listener. */
class DialogClickListener(val kind: Int, val target: Any?) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // Dismissing fires the dialog's dismiss listener, whichever button was pressed.
        dialog.dismiss()
    }
}
