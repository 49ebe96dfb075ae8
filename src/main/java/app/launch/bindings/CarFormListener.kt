package app.launch.bindings

import android.app.Activity
import android.content.Intent
import com.ixvadex.abc.features.evdetro.EvdetroAddCarActivity

/** Follow-up that opens the car form (EvdetroAddCarActivity) from [target] once its request is dealt with. */
class CarFormListener(val kind: Int, val target: Any?) : Runnable {
    /**
     * kind is not read. target must be an Activity, or the cast throws ClassCastException.
     */
    override fun run() {
        val activity = target as Activity
        activity.startActivity(Intent(activity, EvdetroAddCarActivity::class.java))
    }
}
