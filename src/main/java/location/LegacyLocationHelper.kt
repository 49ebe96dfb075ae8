/*
 * Serves location from the platform's LocationManager within the LocationPermissionHelper flow.
 * buildSettingsRequest picks the provider, checkSettings tests that it is switched on,
 * startUpdates registers this object for updates and stopUpdates removes it. Fixes, errors and a
 * disabled provider are passed to the helper's listener when one is set.
 */
package location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import androidx.activity.ComponentActivity
import app.location.LocationOptions
import app.location.LocationPermissionHelper

/**
 * Location from the platform's LocationManager, for devices without a fused location client:
 * GPS for high accuracy, the network provider otherwise.
 */
class LegacyLocationHelper(private val activity: ComponentActivity) : LocationPermissionHelper(activity), LocationListener {

    private val locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /**
     * GPS is used until buildSettingsRequest picks a provider.
     */
    private var provider = LocationManager.GPS_PROVIDER

    init {
        // Removing the base class's lifecycleObserver before adding it keeps a single registration
        // on the activity's lifecycle.
        activity.lifecycle.apply {
            removeObserver(lifecycleObserver)
            addObserver(lifecycleObserver)
        }
    }

    override fun checkPermission() = requestLocationPermission(activity)

    override fun buildSettingsRequest() {
        // Example: HIGH_ACCURACY wants GPS; with GPS off and network on, NETWORK is used; with
        // both off, GPS stays and checkSettings then reports unavailable.
        val wanted = if (locationOptions.priority == LocationOptions.LocationPriority.HIGH_ACCURACY) LocationManager.GPS_PROVIDER else LocationManager.NETWORK_PROVIDER
        // Falls back to whichever provider is switched on.
        provider = listOf(wanted, LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
            .firstOrNull { locationManager.isProviderEnabled(it) } ?: wanted
    }

    override fun checkSettings() {
        state = SETTINGS
        if (locationManager.isProviderEnabled(provider)) onSettingsSatisfied() else listener?.onSettingsUnavailable()
    }

    @SuppressLint("MissingPermission")
    override fun startUpdates() {
        // Fixes arrive on the main looper every locationOptions.interval milliseconds, with no
        // minimum distance between them.
        locationManager.requestLocationUpdates(provider, locationOptions.interval, 0f, this, Looper.getMainLooper())
        listener?.onLocationStarted()
        // A cached last fix, if the provider has one, is delivered at once instead of waiting for
        // the first update.
        locationManager.getLastKnownLocation(provider)?.let { onLocationChanged(it) }
    }

    override fun stopUpdates() {
        locationManager.removeUpdates(this)
        listener?.onLocationStopped()
    }

    override fun resolveException(exception: Exception) {
        listener?.onLocationError(exception)
    }

    override fun onLocationChanged(location: Location) {
        listener?.onLocationChanged(location)
    }

    @Deprecated("Deprecated in Java")
    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) = Unit

    override fun onProviderDisabled(provider: String) {
        listener?.onLocationUnavailable()
    }
}
