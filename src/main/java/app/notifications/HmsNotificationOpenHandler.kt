package app.notifications

import android.app.Activity
import android.content.Intent

/**
 * Handles an [Intent] that opened a Huawei (HMS) push notification.
 */
interface HmsNotificationOpenHandler {
    /**
     * Suspends; the activity is passed so handling can act on the screen the notification opened.
     */
    suspend fun handleHMSNotificationOpenIntent(activity: Activity, intent: Intent)
}
