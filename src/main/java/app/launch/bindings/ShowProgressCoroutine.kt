package app.launch.bindings

import com.ixvadex.abc.features.launch.SplashActivity

/** Suspending callback from SplashActivity.bindEvents that shows the progress view. */
public class ShowProgressCoroutine(private val activity: SplashActivity) : suspend () -> Unit {
    override suspend fun invoke(): Unit {
        // 0 is View.VISIBLE.
        activity.binding.progressBar.setVisibility(0)
    }
}
