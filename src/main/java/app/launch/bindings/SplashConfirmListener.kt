package app.launch.bindings

import com.onesignal.notifications.internal.registration.impl.a_2
import com.onesignal.notifications.internal.registration.impl.`a_2$b`

/**
 * Dialog button handler whose `target` is either a SplashActivity or the
 * push registration prompt, depending on `bindingId`.
 */
internal class SplashConfirmListener(
    private val target: Any,
    private val bindingId: Int,
    private val action: Any,
) : android.content.DialogInterface.OnClickListener {
    override fun onClick(dialog: android.content.DialogInterface, which: Int) {
        // Any id other than ID_SPLASH treats target as a_2 and action as an Activity.
        when (bindingId) {
            ID_SPLASH -> {
                val activity = target as com.ixvadex.abc.features.launch.SplashActivity
                val action = action as Function0<*>
                // The loading layout is shown before the action runs, so it is visible while the
                // action works.
                activity.binding.loadingLayout.visibility = android.view.View.VISIBLE
                action()
            }
            else -> `a_2$b`.j(target as a_2, action as android.app.Activity, dialog, which)
        }
    }

    companion object {
        const val ID_SPLASH = 0
        const val ID_PUSH_REGISTRATION = 1
    }
}
