/*
 * Puts the car info screen back to its default message through showDefaultMessage.
 */
package app.evdetro.carinfo

import app.base.ui.MessageHost
import com.ixvadex.abc.features.evdetro.EvdetroCarInfoActivity

@Suppress("unchecked", "warnings")
internal suspend fun carInfoDismissCoroutine(activity: EvdetroCarInfoActivity) {
  activity.showDefaultMessage()
}
