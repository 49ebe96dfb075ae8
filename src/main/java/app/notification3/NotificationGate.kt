/*
 * Suspend checks that decide from a JSON object whether a notification may be received or opened.
 */
package app.notification3

import android.app.Activity
import org.json.JSONObject

interface NotificationGate {
    suspend fun canReceiveNotification(obj : JSONObject) : Boolean
    suspend fun canOpenNotification(activity : Activity, obj : JSONObject) : Boolean
}
