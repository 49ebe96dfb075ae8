package app.notification4

/** PermissionObserver provides a way to observe changes to an app's notification permission status over time.
 * To be notified, implement your class with `PermissionObserver` and register it using `addPermissionObserver`.*/
interface PermissionObserver {
    /**
     * permission is true when notifications are now permitted, false otherwise.
     */
    fun onNotificationPermissionChange(permission: Boolean)
}
