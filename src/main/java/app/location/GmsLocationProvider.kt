/*
 * Builds GMS location requests from the inherited locationOptions and uses them for the shared
 * permission, settings and updates flow. The request is checked through the settings client, and
 * then used for fused location updates. buildSettingsRequest must run before checkSettings,
 * because checkSettings reads the lateinit locationSettingsRequest. A subclass must assign
 * locationCallback before startUpdates or stopUpdates runs. The settings outcome goes to a
 * TaskCallbacks built on this provider. A failed update request that is a ResolvableApiException
 * is handed to the subclass's resolveException.
 */
package app.location

import android.content.Context
import android.os.Looper
import app.shop.TaskCallbacks
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest

/**
 * Helper class that uses GMS's APIs to provide location/settings callbacks
 */
abstract class GmsLocationProvider(context: Context) : LocationPermissionHelper(context) {
    protected lateinit var locationSettingsRequest: LocationSettingsRequest
    protected lateinit var locationCallback: GmsLocationCallback

    override fun checkSettings() {
        // SETTINGS is 3, below PERMISSIONS (4), so a pause while this asynchronous check is
        // pending does not set paused.
        state = SETTINGS
        LocationServices.getSettingsClient(context)
            .checkLocationSettings(locationSettingsRequest)
            .addOnCompleteListener(TaskCallbacks(this) as com.google.android.gms.tasks.OnCompleteListener<com.google.android.gms.location.LocationSettingsResponse>)
    }

    override fun buildSettingsRequest() {
        val options = locationOptions
        val builder = LocationRequest.create().apply {
            setInterval(options.interval)
            setFastestInterval(options.fastestInterval)
            // This when has no else branch, so any new LocationPriority value needs a mapping here
            // and in startUpdates.
            setPriority(
                when (options.priority) {
                    LocationOptions.LocationPriority.HIGH_ACCURACY -> LocationRequest.PRIORITY_HIGH_ACCURACY
                    LocationOptions.LocationPriority.BALANCED -> LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
                    LocationOptions.LocationPriority.LOW_POWER -> LocationRequest.PRIORITY_LOW_POWER
                    LocationOptions.LocationPriority.NO_POWER -> LocationRequest.PRIORITY_NO_POWER
                }
            )
        }
        // Wraps the same interval, fastest interval and priority that startUpdates later requests,
        // so the settings being checked match the updates that follow.
        locationSettingsRequest = LocationSettingsRequest.Builder()
            .addLocationRequest(builder)
            .setAlwaysShow(true)
            .build()
    }

    override fun startUpdates() {
        val options = locationOptions
        val request = LocationRequest.create().apply {
            setInterval(options.interval)
            setFastestInterval(options.fastestInterval)
            setPriority(
                when (options.priority) {
                    LocationOptions.LocationPriority.HIGH_ACCURACY -> LocationRequest.PRIORITY_HIGH_ACCURACY
                    LocationOptions.LocationPriority.BALANCED -> LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
                    LocationOptions.LocationPriority.LOW_POWER -> LocationRequest.PRIORITY_LOW_POWER
                    LocationOptions.LocationPriority.NO_POWER -> LocationRequest.PRIORITY_NO_POWER
                }
            )
        }

        // Updates are delivered to locationCallback on the main looper. A failure that is not
        // resolvable is dropped without notice.
        LocationServices.getFusedLocationProviderClient(context)
            .requestLocationUpdates(request, locationCallback, Looper.getMainLooper())
            .addOnFailureListener { e -> (e as? com.google.android.gms.common.api.ResolvableApiException)?.let { resolveException(it) } }
    }

    override fun stopUpdates() {
        LocationServices.getFusedLocationProviderClient(context)
            .removeLocationUpdates(locationCallback)
    }
}
