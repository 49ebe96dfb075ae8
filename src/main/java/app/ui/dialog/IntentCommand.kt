package app.ui.dialog

import android.content.DialogInterface

/** What a dialog button does. */
typealias IntentCommand = DialogInterface.OnClickListener
