package app.launch.bindings

import com.ixvadex.abc.features.launch.SplashActivity
import events.ErrorEvent

/** Suspending error callback from SplashActivity.bindEvents that hides the progress view. */
public class HideProgressCoroutine(private val activity: SplashActivity) : suspend (ErrorEvent<*>) -> Unit {
    override suspend fun invoke(event: ErrorEvent<*>): Unit {
        // Hidden as INVISIBLE so the layout does not shift.
        activity.binding.progressBar.setVisibility(4)
    }
}
