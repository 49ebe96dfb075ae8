package app.launch.bindings

import android.content.DialogInterface
import com.ixvadex.abc.features.launch.SplashActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** Negative-button click of the push permission prompt: notifies the session, then resumes with false. */
public class NegativeClickListener(
    private val activity: SplashActivity,
    private val cont: Continuation<Boolean>,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // The session hears of the decline before the waiting coroutine carries on with false.
        activity.session.onPushPermissionDeclined()
        cont.resume(false)
    }
}
