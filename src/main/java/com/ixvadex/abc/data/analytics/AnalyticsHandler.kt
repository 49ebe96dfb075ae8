package com.ixvadex.abc.data.analytics

import com.ixvadex.abc.data.crashlytics.CrashlyticsHandler
import timber.log.Timber

/**
 * Screen analytics for the base activities and fragments: each screen the user enters or leaves
 * is logged and left as a breadcrumb in the crash reports, so a report shows the screen it came
 * from. [currentScreen] is the screen in front, null when none is.
 */
open class AnalyticsHandler {

    var currentScreen: String? = null
        private set

    fun trackScreen(screenName: String, screenClass: String) {
        currentScreen = screenName
        Timber.d("screen %s (%s)", screenName, screenClass)
        // Nothing reaches the crash reports while no crash handler is set.
        CrashlyticsHandler.handler?.log2("screen: $screenName ($screenClass)")
    }

    fun trackScreenExit(screenName: String) {
        // Only the screen in front is cleared, so a late exit from an earlier screen does not wipe
        // the newer one.
        if (currentScreen == screenName) currentScreen = null
        Timber.d("screen exit %s", screenName)
        CrashlyticsHandler.handler?.log2("screen exit: $screenName")
    }

    /**
     * The name is used as the class as well.
     */
    fun logScreen(screenName: String) = trackScreen(screenName, screenName)

    fun onScreenResumed(screenName: String, screenClass: String) = trackScreen(screenName, screenClass)

    fun onScreenPaused(screenName: String) = trackScreenExit(screenName)
}
