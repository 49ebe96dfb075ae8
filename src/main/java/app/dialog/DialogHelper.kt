package app.dialog

import android.content.DialogInterface

/**
 * Buttons of an action dialog: the dialog's two buttons close it and run the model's action for
 * that button, if it has one.
 */
object DialogHelper {

    class ActionDialogModel(
        val positiveAction: (() -> Unit)? = null,
        val negativeAction: (() -> Unit)? = null,
    )

    fun onPositive(model: ActionDialogModel, dialog: DialogInterface, which: Int) {
        /**
         * The dialog closes first, so the action runs after the dismissal; a null action only
         * closes the dialog.
         */
        dialog.dismiss()
        model.positiveAction?.invoke()
    }

    fun onNegative(model: ActionDialogModel, dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        model.negativeAction?.invoke()
    }
}
