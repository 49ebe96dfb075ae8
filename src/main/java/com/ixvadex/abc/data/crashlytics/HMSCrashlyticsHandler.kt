/*
 * Forwards logs and exceptions to AGConnectCrash. The companion factory, invoked statically by the
 * fetcher, builds a handler only for certain Huawei Mobile Services availability results.
 */
package com.ixvadex.abc.data.crashlytics

import android.content.Context
import com.huawei.agconnect.crash.AGConnectCrash
import com.huawei.hms.api.HuaweiApiAvailability

class HMSCrashlyticsHandler : CrashlyticsHandler {
    /**
     * The AGConnectCrash instance is looked up on the first log or recorded exception, not when
     * the handler is built.
     */
    private val crashlytics = lazy {
        AGConnectCrash.getInstance()
    }

    override fun recordException2(t: Throwable) {
        crashlytics.value.recordException(t)
    }

    override fun log2(message: String) {
        crashlytics.value.log(message)
    }

    companion object {
        @JvmStatic
        fun newInstanceIfAvailable(context: Context): CrashlyticsHandler? {
            val availability = HuaweiApiAvailability.getInstance()
            // Availability result codes for which the handler can be used.
            return when (availability.isHuaweiMobileServicesAvailable(context)) {
                // Codes 0, 2 and 9004 yield a handler; 1, 3, 9 and any other code yield null.
                0 -> HMSCrashlyticsHandler()
                1 -> null
                2 -> HMSCrashlyticsHandler()
                3 -> null
                9 -> null
                9004 -> HMSCrashlyticsHandler()
                else -> null
            }
        }
    }
}
