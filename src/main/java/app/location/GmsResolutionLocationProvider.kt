package app.location

import android.content.IntentSender
import com.google.android.gms.common.api.ResolvableApiException

/**
 * Overrides the permission and resolution flows for activities using this class.
 */
class GmsResolutionLocationProvider(private val activity: androidx.activity.ComponentActivity) : GmsLocationProvider(activity) {

    init {
        // Assigned at construction so startUpdates and stopUpdates find an initialized callback.
        locationCallback = GmsLocationCallback(this)

        activity.lifecycle?.apply {
            // Removing first keeps the observer registered once even if it was already added.
            removeObserver(lifecycleObserver)
            addObserver(lifecycleObserver)
        }
    }

    override fun checkPermission() {
        requestLocationPermission(activity)
    }

    override fun resolveException(exception: Exception) {
        try {
            // Any other exception type fails this cast with an uncaught ClassCastException.
            val resolvable = exception as ResolvableApiException
            // The outcome returns to the activity with request code 1338; without a resolution
            // nothing starts.
            resolvable.startResolutionForResult(activity, 1338)
        } catch (e: IntentSender.SendIntentException) {
            timber.log.Timber.e("PendingIntent unable to execute request.")
        }
    }
}
