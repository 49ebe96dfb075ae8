package app.launch.bindings

import android.os.Build
import com.ixvadex.abc.features.launch.SplashActivity

/**
 * Asks for the notification permission where the platform requires it, then
 * starts the view model.
 */
class NotificationPermissionRequester(
    private val activity: SplashActivity

) {

    suspend fun request() {

        // Below Android 13 the notification permission is granted at install, so the view model
        // starts without asking.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {

            activity.viewModel.start()
            return
        }

        val granted = activity.requestNotificationPermission()

        // A denial only disables notifications; startup continues either way.
        if (!granted) {
            activity.session.disableNotifications()
        }

        activity.viewModel.start()
    }


}
