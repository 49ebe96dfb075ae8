package app.notification4

/**
 * Click, foreground display and permission listeners each have an add call and a matching remove
 * call.
 */
interface NotificationsManager {

    /** Returns true if notifications are permitted for your app. Returns false if not permitted. */
    fun getPermission(): Boolean

    /** Returns true if the notification permission can be requested. */
    fun getCanRequestPermission(): Boolean

    /**
     * Suspend request to ask the user to allow push notifications.
     * @return true if permission was granted, false otherwise.
     */
    suspend fun requestPermission(shouldDisplaySettingsDialog: Boolean): Boolean

    /**
     * Adds an observer to be notified when an app's notification permission changes.
     *
     * @param permissionObserver The observer to be registered for permission change events.
     */
    fun addPermissionObserver(permissionObserver: PermissionObserver)

    /**
     * Removes a previously added observer so it will no longer be notified for changes in permission status.
     *
     * @param permissionObserver The observer to be removed.
     */
    fun removePermissionObserver(permissionObserver: PermissionObserver)

    /**
     * Removes all notifications from the notification center.
     */
    fun clearAllNotifications()

    /**
     * Removes a specific notification from the notification center.
     */
    fun removeNotification(androidNotificationId: Int)

    /**
     * Removes all grouped notifications with a specific groupKey from the notification center.
     */
    fun removeGroupedNotifications(groupKey: String)

    // Listeners
    fun addClickListener(notificationClickListener: NotificationClickListener)
    /**
     * Removes a listener earlier added through addClickListener.
     */
    fun removeClickListener(notificationClickListener: NotificationClickListener)

    /**
     * Listeners added here get a WillDisplayEvent whose preventDefault can stop default handling.
     */
    fun addForegroundLifecycleListener(foregroundWillDisplayListener: ForegroundWillDisplayListener)
    fun removeForegroundLifecycleListener(foregroundWillDisplayListener: ForegroundWillDisplayListener)
}
