package notifications.permission

import com.onesignal.common.events.IEventNotifier

/**
 * Extends IEventNotifier so PermissionChangeListener instances can subscribe to this controller.
 */
interface PushPermissionController : IEventNotifier<PermissionChangeListener> {
    /**
     * Prompt the device for notifications permission, falling back to the application's
     * settings when [fallbackToSettings] is `true`.
     *
     * Returns whether the permission request was accepted.
     */
    suspend fun prompt(fallbackToSettings: Boolean): Boolean

    /**
     * Whether the application can request push notification permissions.
     */
    val canRequestPermission: Boolean
}
