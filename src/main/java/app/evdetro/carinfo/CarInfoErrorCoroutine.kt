package app.evdetro.carinfo

import com.ixvadex.abc.features.evdetro.EvdetroCarInfoActivity

@Suppress("unchecked", "warnings")
private suspend fun carInfoErrorCoroutine(activity: EvdetroCarInfoActivity) {
  // Clears whatever message is currently shown.
  activity.dismissMessage()
}
