package app.notification4

import android.content.Context

/**
 * Unlike WillDisplayEvent, this carries a Context and a NotificationInfo, not a
 * ReceivedNotification.
 */
interface NotificationReceivedEvent {
    val context: Context
    val notification: NotificationInfo

    /**
     * Prevents the default push notification handling.
     */
    fun preventDefault()

    /**
     * Sets whether the default push notification handling is prevented.
     */
    fun preventDefault(shouldPrevent: Boolean)
}
