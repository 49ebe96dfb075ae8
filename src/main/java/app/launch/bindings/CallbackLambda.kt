package app.launch.bindings

import com.ixvadex.abc.features.launch.SplashActivity

/** No-argument callback of the splash screen's permission request; [kind] selects the body. */
class CallbackLambda(private val kind: Int, private val target: Any?) : () -> Unit {
    /**
     * Every kind takes this branch, and target must be a SplashActivity or the cast throws.
     */
    override fun invoke() = when (kind) {
        // Permissions settled: the startup sequence runs.
        else -> (target as SplashActivity).viewModel.start()
    }
}
