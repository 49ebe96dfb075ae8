/*
 * Passes the batch's last location to the provider's listener. Nothing happens when the result has
 * no location or no listener is set.
 */
package app.location

import com.huawei.hms.location.LocationCallback
import com.huawei.hms.location.LocationResult

/**
 * Callback class to handle client location updates.
 */
class HmsLocationCallback(private val provider: HmsLocationProvider) : LocationCallback() {
    override fun onLocationResult(result: LocationResult) {
        super.onLocationResult(result)
        result.lastLocation?.let {
            provider.listener?.onLocationChanged(it)
        }
    }
}
