package app.launch.bindings


/**
 * Dialog button handler whose `target` is either a SplashActivity
 * (when `bindingId == ID_SPLASH`) or the push registration prompt's action.
 */
internal class FinishDialogListener(
    private val bindingId: Int,
    private val target: Any,
) : android.content.DialogInterface.OnClickListener {
    override fun onClick(dialog: android.content.DialogInterface, which: Int) {
        when (bindingId) {
            ID_SPLASH -> {
                val activity = target as com.ixvadex.abc.features.launch.SplashActivity
                activity.finish()
            }
            ID_PUSH_REGISTRATION -> {
                val action = target as Function0<*>
                action()
            }
        }
    }

    companion object {
        const val ID_SPLASH = 0
        const val ID_PUSH_REGISTRATION = 1
    }
}
