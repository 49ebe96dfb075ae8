package com.ixvadex.abc.ui.searchablespinner

/**
 * Handles the dismiss event of the spinner's dialog.
 */
class SpinnerDismissHandler(private val spinner: SearchableSpinner) : SearchableSpinnerDialog.SpinnerDismissListener {

    /**
     * Sets the isDialogOpen flag to false when the spinner's dialog is dismissed.
     */
    override fun onDismiss() {
        // Cleared on every dismissal of the dialog, including the one forced when its state is
        // saved.
        spinner.isDialogOpen = false
    }
}
