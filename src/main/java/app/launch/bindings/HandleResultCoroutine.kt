package app.launch.bindings

import com.ixvadex.abc.features.launch.SplashActivity
import events.ErrorEvent

/** Suspending error callback from SplashActivity.bindEvents: code -1000 gets a retry dialog, anything else an error dialog. */
public class HandleResultCoroutine(private val activity: SplashActivity) : suspend (ErrorEvent<Unit>) -> Unit {
    override suspend fun invoke(item: ErrorEvent<Unit>): Unit {
        val code = item.code;
        val message = item.message;
        // Only -1000 offers a retry; a null retryAction makes retry do nothing.
        if (code == -1000) {
            activity.showRetryDialog(message) {
                item.retryAction?.invoke()
            }
        } else {
            activity.showErrorDialog(message)
        }
    }
}
