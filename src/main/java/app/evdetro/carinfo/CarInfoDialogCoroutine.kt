/*
 * Shows a Material alert with the given message and one back button, and hands the dismissal to
 * ActivityDialogListener with the code 1.
 */
package app.evdetro.carinfo

import app.dialog.ActivityDialogListener
import com.ixvadex.abc.R
import com.ixvadex.abc.features.evdetro.EvdetroCarInfoActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder

@Suppress("unchecked", "warnings")
internal suspend fun carInfoDialogCoroutine(message: String, activity: EvdetroCarInfoActivity) {
  val builder = MaterialAlertDialogBuilder(activity, 0)
  builder.setMessage(message)
  // A null listener leaves the button with nothing to do but close the dialog.
  builder.setPositiveButton(R.string.back, null)
  builder.setOnDismissListener(ActivityDialogListener(activity, 1))
  builder.show()
}
