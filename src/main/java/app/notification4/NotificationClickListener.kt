/*
 * A callback that receives a NotificationClickEvent and is registered through
 * NotificationsManager.addClickListener.
 */
package app.notification4

interface NotificationClickListener {
    fun onClick(event: NotificationClickEvent)
}
