/*
 * Forwards logs and exceptions to FirebaseCrashlytics. The companion factory, which the fetcher
 * calls by reflection, decides from the Google Play services availability result whether a handler
 * is built.
 */
package com.ixvadex.abc.data.crashlytics

import android.content.Context
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.crashlytics.FirebaseCrashlytics

class GMSCrashlyticsHandler : CrashlyticsHandler {
    /**
     * Fetched once, when the handler is constructed; the HMS handler instead waits for first use.
     */
    private val crashlytics: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()

    override fun recordException2(t: Throwable) {
        crashlytics.recordException(t)

    }

    override fun log2(message: String) {
        crashlytics.log(message)
    }

    companion object {
        @JvmStatic
        fun newInstanceIfAvailable(context: Context): CrashlyticsHandler? {
            val availability = GoogleApiAvailability.getInstance()
            // Availability result codes for which the handler can be used.
            return when (availability.isGooglePlayServicesAvailable(context)) {
                // Codes 0, 2 and 18 yield a handler; 1, 3, 9 and any other code yield null.
                0 -> GMSCrashlyticsHandler()
                1 -> null
                2 -> GMSCrashlyticsHandler()
                3 -> null
                9 -> null
                18 -> GMSCrashlyticsHandler()
                else -> null
            }
        }
    }
}
