package app.notify

import androidx.fragment.app.FragmentActivity

/**
 * The alert that tells the member something and offers the app's notification settings (the
 * screens call it under both names).
 */
object NotificationPermissionHelper {
    /**
     * Both names pass the same four arguments to one top-level function, so they behave alike.
     */
    fun show(activity: FragmentActivity, title: String, message: String, action: () -> Unit) =
        app.notify.showPushPrompt(activity, title, message, action)

    fun showPushPrompt(activity: FragmentActivity, title: String, message: String, action: () -> Unit) =
        app.notify.showPushPrompt(activity, title, message, action)
}
