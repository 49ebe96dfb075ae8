package notifications.permission

/**
 * Subscribed through PushPermissionController to hear about notification permission changes.
 */
interface PermissionChangeListener {
    /**
     * This function is responsible for informing clients of whether notifications permission
     * has been enabled for this application.
     *
     * The [granted] parameter indicates whether permission was granted (`true`) or not (`false`).
     */
    fun onNotificationPermissionChanged(granted: Boolean)
}
