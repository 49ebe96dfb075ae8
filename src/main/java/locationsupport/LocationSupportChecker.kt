/*
 * Rates how the device can be located: a fused client gives Ready; otherwise a LocationManager
 * listing the GPS or network provider gives NeedsUpdate; no manager or neither provider gives
 * Unsupported.
 */
package locationsupport

import android.content.Context
import android.location.LocationManager
import androidx.activity.ComponentActivity
import location.hasFusedLocation

object LocationSupportChecker {
    fun check(activity: ComponentActivity): LocationSupport {
        if (hasFusedLocation(activity)) return LocationSupport.Ready
        val manager = activity.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        val platform = manager?.allProviders?.any { it == LocationManager.GPS_PROVIDER || it == LocationManager.NETWORK_PROVIDER } == true
        return if (platform) LocationSupport.NeedsUpdate else LocationSupport.Unsupported
    }
}
