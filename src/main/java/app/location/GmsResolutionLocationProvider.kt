package app.location

import android.content.IntentSender
import com.google.android.gms.common.api.ResolvableApiException
import l5.m_2

/**
 * Overrides the permission and resolution flows for activities using this class.
 */
class GmsResolutionLocationProvider(private val activity: d.i_2) : GmsLocationProvider(activity) {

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
            resolvable.a.c?.let {
                m_2.i(it)
                // The outcome returns to the activity with request code 1338; a null value above
                // starts nothing.
                activity.startIntentSenderForResult(it.intentSender, 1338, null, 0, 0, 0)
            }
        } catch (e: IntentSender.SendIntentException) {
            Lf.a_2.a.b("PendingIntent unable to execute request.")
        }
    }
}
