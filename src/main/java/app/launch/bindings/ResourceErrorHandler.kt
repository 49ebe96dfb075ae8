package app.launch.bindings

import android.view.View
import com.ixvadex.abc.features.launch.SplashActivity
import app.resource.Resource

/**
 * Hides the progress bar and shows the error of the resource; the code -1000
 * gets a dialog that can run the resource's retry action.
 */
class
ResourceErrorHandler(

private val resource: Resource<Boolean>,
private val activity: SplashActivity
) {

    fun handle() {

        // INVISIBLE keeps the bar's space in the layout, unlike GONE.
        activity.binding.progressBar.visibility = View.INVISIBLE
        val code = resource.code
        val message = resource.message
        // Only -1000 offers a retry; every other code, including a missing one, gets a plain error
        // dialog.
        if (code != -1000) {
            activity.showErrorDialog(message)
        } else {
            activity.showRetryDialog(message, RetryAction(resource))
        }
    }


    /**
     * Runs the retry action of the resource, if it has one.
     */
    class RetryAction(
        private val resource: Resource<Boolean>

    ) : () -> Unit {
        override fun invoke() {

            val argument = resource.action
            // A resource without a retry action makes the retry button do nothing.
            argument?.invoke()
        }
    }
}
