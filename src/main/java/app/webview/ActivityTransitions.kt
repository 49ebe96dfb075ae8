package app.webview

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.annotation.RequiresApi

/** From API 34 a transition is set per direction: this one for the activity going away (back). */
@RequiresApi(34)
object ActivityTransitionApi34 {
    /**
     * CLOSE applies when this activity is being closed, as on back.
     */
    fun override(activity: Activity, enter: Int, exit: Int) =
        activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, enter, exit)
}

/** From API 34: the transition for the activity being opened. */
@RequiresApi(34)
object ActivityTransitionCompat {
    /**
     * OPEN applies when this activity is being opened.
     */
    fun override(activity: Activity, enter: Int, exit: Int) =
        activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, enter, exit)
}

/** The transition helpers of TransitionUtils.kt, for callers that name them through the object. */
object TransitionUtils {
    /**
     * Each helper forwards to the extension function of the same name with the same arguments.
     */
    fun overrideActivityTransition(activity: Activity, enter: Int, exit: Int) = activity.overrideActivityTransition(enter, exit)

    fun overrideBackTransition(activity: ComponentActivity, enter: Int, exit: Int) = activity.overrideBackTransition(enter, exit)

    fun overrideActivityTransitionCompat(activity: Activity, enter: Int, exit: Int) = activity.overrideActivityTransitionCompat(enter, exit)
}
