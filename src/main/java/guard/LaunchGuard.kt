package guard

import android.app.Activity
import android.content.Intent

/**
 * Guards the launcher screen against a second start of the app: a launch from the home screen
 * (MAIN + LAUNCHER) that lands on top of a task that is already running is blocked, and the
 * running task is shown as it was instead of starting over.
 */
object LaunchGuard {

    /**
     * True when [activity] is not the root of its task and was started by the launcher intent,
     * i.e. the app is already running below it.
     */
    fun isBlocked(activity: Activity): Boolean {
        // Without an intent the screen is never blocked.
        val intent = activity.intent ?: return false
        return !activity.isTaskRoot &&
            intent.hasCategory(Intent.CATEGORY_LAUNCHER) &&
            Intent.ACTION_MAIN == intent.action
    }

    /** Closes the blocked screen, which brings the running task back to the front. */
    fun handleBlocked(activity: Activity) {
        // Finishing only; nothing in the task below is restarted or changed.
        activity.finish()
    }
}
