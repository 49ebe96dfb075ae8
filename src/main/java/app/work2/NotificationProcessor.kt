/*
 * Suspending contract for a general process step and for one notification, whose callback defaults
 * to 0.
 */
package app.work2

import push.Notifications

interface NotificationProcessor {
  suspend fun process()

  suspend fun processNotification(notification: Notifications.Notification, callback: Int = 0)
}
