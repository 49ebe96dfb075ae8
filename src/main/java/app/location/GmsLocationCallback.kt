/*
 * Forwards the newest fix from each fused-location batch to the owning provider's listener. An
 * empty batch, or a listener that is not set, makes the call do nothing.
 */
package app.location

import android.location.Location
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult

/**
 * Callback class to handle client location updates.
 */
class GmsLocationCallback(private val provider: GmsLocationProvider) : LocationCallback() {
    override fun onLocationResult(result: LocationResult) {
        val location: Location? =
            result.locations.lastOrNull()
        if (location != null) {
            provider.listener?.onLocationChanged(location)
        }
    }
}
