package app.launch.bindings

import app.permissions.requirePermission
import com.ixvadex.abc.features.launch.SplashActivity

/**
 * Asks through [requirePermission] with actions chosen by [connected].
 */
class ConnectivityHandler(

    private val connected: Boolean,
    private val activity: SplashActivity
) {

    fun run() {

        // Either way permission is asked; connected decides whether denial closes everything and
        // grant reloads, or denial exits and grant retries loading.
        if (connected) {

            activity.requirePermission(
                onDenied  = FinishAffinityAction(activity),
                onGranted= ReloadAction(activity))

        } else {
            activity.requirePermission(
            onDenied  =  ExitAction(activity
            ),
                onGranted= RetryLoadAction(activity))
        }
    }


    /**
     * Closes the activity and the tasks below it.
     */
    class FinishAffinityAction(
        private val activity: SplashActivity
    ) : () -> Unit {
        override fun invoke() {

            // finishAffinity closes this activity and those below it in the same task affinity.
            activity.finishAffinity()

        }
    }



    /**
     * Reloads through the view model of the activity.
     */
    class ReloadAction(

    private val activity: SplashActivity
) : () -> Unit {
        override fun invoke() {

            activity.viewModel.reload()
        }
    }


    /**
     * Closes the activity and the tasks below it.
     */
    class ExitAction(

    private val activity: SplashActivity
     ) : () -> Unit {
        override fun invoke() {

            activity.finishAffinity()


        }
    }



    /**
     * Lets the activity retry loading.
     */
    class RetryLoadAction(

    private val activity: SplashActivity
    ) : () -> Unit {

        override fun invoke() {

            // Used only when not connected, after the permission is granted.
            activity.retryLoad()

        }
    }
}
