/*
 * Binds the HMS provider to a ComponentActivity. It creates the location callback and registers
 * the lifecycle observer on the activity. It asks for permission on that activity and starts
 * resolutions whose result comes back with request code 1338.
 */
package app.location

import android.content.IntentSender
import com.huawei.hms.common.ResolvableApiException

/**
 * Overrides the permission and resolution flows for activities using this class.
 */
class HmsResolutionLocationProvider(private val activity: androidx.activity.ComponentActivity) : HmsLocationProvider(activity) {

    init {
        // This must be assigned here, before startUpdates or stopUpdates reads the lateinit field.
        locationCallback = HmsLocationCallback(this)

        activity.lifecycle?.apply {
            removeObserver(lifecycleObserver)
            addObserver(lifecycleObserver)
        }
    }

    override fun checkPermission() {
        requestLocationPermission(activity)
    }

    override fun resolveException(exception: Exception) {
        try {
            (exception as ResolvableApiException).startResolutionForResult(activity, 1338)
        } catch (e: IntentSender.SendIntentException) {
            timber.log.Timber.e("PendingIntent unable to execute request.")
        }
    }
}
