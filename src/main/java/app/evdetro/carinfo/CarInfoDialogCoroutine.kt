package app.evdetro.carinfo

import app.dialog.ActivityDialogListener
import com.ixvadex.abc.R
import com.ixvadex.abc.features.evdetro.EvdetroCarInfoActivity
import app.ui.base.AlertDialogBuilder

@Suppress("unchecked", "warnings")
private suspend fun carInfoDialogCoroutine(message: String, activity: EvdetroCarInfoActivity) {
  val builder = AlertDialogBuilder(activity, 0)
  builder.params.f = message
  builder.setPositiveButton(R.string.back, null)
  // The listener is set after the back button so it is in place before show.
  builder.params.n = ActivityDialogListener(activity, 1)
  builder.show()
}
