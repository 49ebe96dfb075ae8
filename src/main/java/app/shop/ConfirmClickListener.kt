package app.shop

import android.content.DialogInterface
import android.view.View
import app.validation.FormValidator

/**
 * Dialog buttons: as a dialog button listener (kinds 0 and 1) it closes the dialog; as the view
 * listener that replaces a shown dialog's button (kind 6) it validates the form of target, whose
 * callback then acts, so the dialog stays open until the form is valid.
 */
class ConfirmClickListener(val kind: Int, val target: Any? = null) :
    DialogInterface.OnClickListener, View.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Dismissing is all a dialog button does here; a null dialog is ignored.
        dialog?.dismiss()
    }

    /**
     * target must be a FormValidator, or the cast throws.
     */
    override fun onClick(v: View?) {
        (target as FormValidator).validate()
    }
}
