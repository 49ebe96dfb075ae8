/*
 * Declares a suspending limit-clearing call whose cap defaults to the 49 held in
 * NotificationLimits.
 */
package notifications

interface NotificationLimiter {

    object NotificationLimits {
        val maxNumberOfNotifications: Int = 49
    }

    suspend fun clearOldestOverLimit(maxNumberOfNotifications: Int = NotificationLimits.maxNumberOfNotifications)
}
