package app.evdetro.carinfo

import app.base.ui.DefaultMessages
import com.ixvadex.abc.features.evdetro.EvdetroCarInfoActivity

@Suppress("unchecked", "warnings")
private suspend fun carInfoDismissCoroutine(activity: EvdetroCarInfoActivity) {
  // Shows the shared default message for this activity.
  DefaultMessages.showDefaultMessage(activity)
}
