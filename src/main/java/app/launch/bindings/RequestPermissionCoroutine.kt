package app.launch.bindings

import com.ixvadex.abc.features.launch.SplashActivity
import permissions.request

/** Suspending callback from SplashActivity.bindEvents that passes the activity and its two callbacks to [request]. */
public class RequestPermissionCoroutine(private val activity: SplashActivity) : suspend (Unit) -> Unit {
    override suspend fun invoke(value: Unit): Unit {
        // The activity is both host and target of both callbacks; ActionLambda kind 0 calls
        // finishAffinity.
        request(
            activity,
            ActionLambda(0, activity),
            CallbackLambda(0, activity)
        )
    }
}
