/*
 * Shows the resource's message on the car info screen, with an empty string when the message is
 * null.
 */
package app.evdetro.carinfo

import app.resource.Resource
import com.ixvadex.abc.features.evdetro.EvdetroCarInfoActivity

@Suppress("unchecked", "warnings")
internal suspend fun carInfoMessageCoroutine(resource: Resource<*>, activity: EvdetroCarInfoActivity) {
  val message = resource.message ?: ""
  activity.showMessage(message)
}
