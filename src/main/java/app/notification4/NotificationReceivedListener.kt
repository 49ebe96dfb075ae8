/*
 * A callback that receives a NotificationReceivedEvent, which can block the default handling.
 */
package app.notification4

interface NotificationReceivedListener {
    fun onNotificationReceived(event: NotificationReceivedEvent)
}
