/*
 * Declares suspend callbacks for a notification arriving and for one being opened in an activity.
 */
package app.notification3

import android.app.Activity
import org.json.JSONArray
import notifications.IncomingNotification

/**
 * Listener for received and opened notifications.
 */
internal interface NotificationEventListener {
    suspend fun onNotificationReceived(notificationIn: IncomingNotification)
    suspend fun onNotificationOpened(activity : Activity, obj :JSONArray)
}
