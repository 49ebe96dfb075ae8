/*
 * Applies a push switch change: opting out happens at once, while opting in first asks OneSignal
 * for notification permission and opts in only if permission is granted.
 */
package app.settings

import com.onesignal.OneSignal
import kotlinx.coroutines.CoroutineScope

class PushStateChanger(
    private val viewModel: SettingsPushViewModel,
    private val enabled: Boolean,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // This is set first so the switch moves right away, before the permission prompt returns.
        viewModel.optedIn.value = enabled
        if (!enabled) {
            val user = OneSignal.User
            user.pushSubscription.optOut()
            return
        }
        val notifications = OneSignal.Notifications
        if (notifications.requestPermission(true)) {
            val user = OneSignal.User
            user.pushSubscription.optIn()
            return
        }
        // Permission was refused, so revert the switch
        val prior = viewModel.optedIn
        prior.value = !enabled
    }
}
