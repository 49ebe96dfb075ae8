/*
 * Builds HMS location requests from the inherited locationOptions and drives the same flow as the
 * GMS provider: settings check first, then fused updates on the main looper. buildSettingsRequest
 * must run before checkSettings, which reads the lateinit locationSettingsRequest. The subclass
 * must set locationCallback before startUpdates or stopUpdates. The settings outcome goes to a
 * CallbackAdapter wrapping this provider, and update failures go to a TaggedListener tagged 9.
 */
package app.location

import android.content.Context
import android.os.Looper
import app.shop.TaggedListener
import app.ui.CallbackAdapter
import com.huawei.hms.location.LocationRequest
import com.huawei.hms.location.LocationServices
import com.huawei.hms.location.LocationSettingsRequest

/**
 * Helper class that uses HMS's APIs to provide location/settings callbacks
 */
abstract class HmsLocationProvider(context: Context) : LocationPermissionHelper(context) {

    protected lateinit var locationSettingsRequest: LocationSettingsRequest
    protected lateinit var locationCallback: HmsLocationCallback

    override fun checkSettings() {
        // SETTINGS is 3, below PERMISSIONS (4), so a lifecycle pause during this check leaves
        // paused false.
        state = SETTINGS
        LocationServices.getSettingsClient(context)
            .checkLocationSettings(locationSettingsRequest)
            .addOnCompleteListener(CallbackAdapter(this))
    }

    override fun buildSettingsRequest() {
        val builder = LocationSettingsRequest.Builder()
        val options = locationOptions
        val request = LocationRequest.create().apply {
            setInterval(options.interval)
            setFastestInterval(options.fastestInterval)
            // There is no else branch, so every LocationPriority value must be mapped here and
            // again in startUpdates.
            setPriority(
                when (options.priority) {
                    LocationOptions.LocationPriority.HIGH_ACCURACY -> LocationRequest.PRIORITY_HIGH_ACCURACY
                    LocationOptions.LocationPriority.BALANCED -> LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
                    LocationOptions.LocationPriority.LOW_POWER -> LocationRequest.PRIORITY_LOW_POWER
                    LocationOptions.LocationPriority.NO_POWER -> LocationRequest.PRIORITY_NO_POWER
                }
            )
        }
        locationSettingsRequest = builder
            .addLocationRequest(request)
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

        // The same locationCallback instance is later passed to removeLocationUpdates in
        // stopUpdates, so both calls must see one object.
        LocationServices.getFusedLocationProviderClient(context)
            .requestLocationUpdates(request, locationCallback, Looper.getMainLooper())
            .addOnFailureListener(TaggedListener(9, this))
    }

    override fun stopUpdates() {
        LocationServices.getFusedLocationProviderClient(context)
            .removeLocationUpdates(locationCallback)
    }
}
