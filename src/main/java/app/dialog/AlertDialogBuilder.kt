package app.dialog

/** The app's alert dialogs are Material ones. */
typealias AlertDialogBuilder = com.google.android.material.dialog.MaterialAlertDialogBuilder
