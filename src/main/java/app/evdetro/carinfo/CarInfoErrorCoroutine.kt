/*
 * Clears any message shown on the car info screen through dismissMessage.
 */
package app.evdetro.carinfo

import com.ixvadex.abc.features.evdetro.EvdetroCarInfoActivity

@Suppress("unchecked", "warnings")
internal suspend fun carInfoErrorCoroutine(activity: EvdetroCarInfoActivity) {
  activity.dismissMessage()
}
