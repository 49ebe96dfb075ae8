/*
 * Reports a failed resource as an error on the car info screen, titled with the screen's own title
 * string and carrying the resource's code; a null message becomes empty.
 */
package app.evdetro.carinfo

import app.resource.Resource
import com.ixvadex.abc.R
import com.ixvadex.abc.features.evdetro.EvdetroCarInfoActivity

@Suppress("unchecked", "warnings")
internal suspend fun carInfoTitleCoroutine(resource: Resource<*>, activity: EvdetroCarInfoActivity) {
  val message = resource.message ?: ""
  activity.showError(message, activity.getString(R.string.title_activity_evdetro_car_info), resource.code)
}
