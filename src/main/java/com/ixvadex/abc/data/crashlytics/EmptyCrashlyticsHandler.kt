/*
 * A handler that discards every log and exception. Its factory always returns an instance, so
 * loading it by name never reports the device as unsupported.
 */
package com.ixvadex.abc.data.crashlytics

import android.content.Context

class EmptyCrashlyticsHandler : CrashlyticsHandler {
    override fun recordException2(t: Throwable) {}
    override fun log2(message: String) {}

    companion object {
        @JvmStatic
        fun newInstanceIfAvailable(context: Context): CrashlyticsHandler {
            return EmptyCrashlyticsHandler()
        }
    }
}
