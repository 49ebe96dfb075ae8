package app.launch.bindings

import android.view.View
import com.ixvadex.abc.features.launch.SplashActivity

/**
 * Shows the progress bar of the splash screen.
 */
class ProgressShowCoroutine

(private val activity: SplashActivity) {

    fun run() {
        // VISIBLE is set directly on the binding, so this must run on the main thread.
        activity.binding.progressBar.visibility = View.VISIBLE
    }
}
