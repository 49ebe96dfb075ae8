package app.dialog

import android.app.Activity
import android.content.DialogInterface

/** Closes [activity] when its dialog goes (kind 1: the car-info screen after its car was deleted). */
class ActivityDialogListener(private val activity: Activity, val kind: Int) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        // Any dismissal finishes the activity, including a cancel by back press or an outside
        // touch.
        activity.finish()
    }
}
