package app.notification4

/**
 * Adds display() to NotificationData so a received notification can be shown.
 */
interface ReceivedNotification : NotificationData {
    /** Displays the notification **/
    fun display()
}
