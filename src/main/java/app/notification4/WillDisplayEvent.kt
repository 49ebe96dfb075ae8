package app.notification4

/**
 * Its notification is a ReceivedNotification, so a handler can call display() itself.
 */
interface WillDisplayEvent {
    val notification: ReceivedNotification

    /**
     * Prevents the default push notification handling.
     */
    fun preventDefault()

    /**
     * Sets whether the default push notification handling is prevented.
     */
    fun preventDefault(shouldPrevent: Boolean)
}
