/*
 * Switches the car info screen into its loading state through showLoading.
 */
package app.evdetro.carinfo

import com.ixvadex.abc.features.evdetro.EvdetroCarInfoActivity

@Suppress("unchecked", "warnings")
internal suspend fun carInfoLoadCoroutine(activity: EvdetroCarInfoActivity) {
  activity.showLoading()
}
