/*
 * Handles a confirm button for either the splash screen or the push registration prompt, selected
 * by bindingId. Both branches run the stored action as a no-argument function, and ids other than
 * 0 and 1 do nothing.
 */
package app.launch.bindings


/**
 * Dialog button handler whose `target` is either a SplashActivity or the
 * push registration prompt, depending on `bindingId`.
 */
internal class SplashConfirmListener(
    private val target: Any,
    private val bindingId: Int,
    private val action: Any,
) : android.content.DialogInterface.OnClickListener {
    override fun onClick(dialog: android.content.DialogInterface, which: Int) {
        when (bindingId) {
            ID_SPLASH -> {
                val activity = target as com.ixvadex.abc.features.launch.SplashActivity
                val action = action as Function0<*>
                // The splash branch shows the progress bar before the action starts, so the screen
                // signals the work first.
                activity.binding.progressBar.visibility = android.view.View.VISIBLE
                action()
            }
            ID_PUSH_REGISTRATION -> {
                val action = action as Function0<*>
                action()
            }
        }
    }

    companion object {
        const val ID_SPLASH = 0
        const val ID_PUSH_REGISTRATION = 1
    }
}
