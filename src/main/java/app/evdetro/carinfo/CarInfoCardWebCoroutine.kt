/*
 * Opens the add-credit-card web screen from the car info screen, passing the request's URL and
 * header map as intent extras.
 */
package app.evdetro.carinfo

import android.content.Intent
import com.ixvadex.abc.features.evdetro.EvdetroAddCreditCardWebActivity
import com.ixvadex.abc.features.evdetro.EvdetroCarInfoActivity

@Suppress("unchecked", "warnings")
internal suspend fun carInfoCardWebCoroutine(request: Pair<String, Map<String, String>>, activity: EvdetroCarInfoActivity) {
  val url = request.first
  val headers = request.second
  val intent = Intent(activity, EvdetroAddCreditCardWebActivity::class.java)
  intent.putExtra("url", url)
  // The headers are copied into a HashMap so the map can be stored as a Serializable extra.
  intent.putExtra("headers", HashMap(headers))
  activity.startActivity(intent)
}
