/*
 * Declares a suspending handler that receives a notification's id, JSON data, silent flag and
 * timestamp.
 */
package app.notification2

import android.content.Context

import org.json.JSONObject

interface NotificationDataProcessor {

    suspend fun processNotificationData(
        context: Context,
        notificationId: Int,
        data: JSONObject,
        isSilent: Boolean,
        timestamp: Long
    )
}
