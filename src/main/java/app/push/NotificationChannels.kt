/*
 * Contract for parsing a JSON channel list and for creating single notification channels.
 */
package app.push

import app.notification.NotificationJob
import org.json.JSONArray

interface NotificationChannels {
    fun processChannelList(array: JSONArray)
    fun createNotificationChannel(channel: NotificationJob): String
}
