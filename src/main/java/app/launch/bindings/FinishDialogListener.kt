package app.launch.bindings

import com.onesignal.notifications.internal.registration.impl.a_2
import com.onesignal.notifications.internal.registration.impl.`a_2$b`

/**
 * Dialog button handler whose `target` is either a SplashActivity
 * (when `bindingId == ID_SPLASH`) or the push registration prompt.
 */
internal class FinishDialogListener(
    private val bindingId: Int,
    private val target: Any,
) : android.content.DialogInterface.OnClickListener {
    override fun onClick(dialog: android.content.DialogInterface, which: Int) {
        // Any id other than ID_SPLASH treats target as a_2.
        when (bindingId) {
            ID_SPLASH -> {
                val activity = target as com.ixvadex.abc.features.launch.SplashActivity
                activity.finish()
            }
            else -> `a_2$b`.a(target as a_2, dialog, which)
        }
    }

    companion object {
        const val ID_SPLASH = 0
        const val ID_PUSH_REGISTRATION = 1
    }
}
