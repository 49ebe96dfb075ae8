/*
 * Shows a confirmation dialog for a message. When an action is given, the dialog offers retry,
 * which runs the action, and cancel. Without an action, it offers only OK.
 */
package app.ads2

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ixvadex.abc.R
import com.ixvadex.abc.features.home.HomeFragment

class AlertDialogObserver(private val fragment: HomeFragment) : (String, (() -> Unit)?) -> Unit {

    override fun invoke(message: String, action: (() -> Unit)?) {
        // Nothing is shown while the fragment has no activity, because the builder needs the
        // activity as its context.
        fragment.activity?.let {
            if (action != null) {
                MaterialAlertDialogBuilder(it, 0).run {
                    setTitle(R.string.confirmation)
                    setMessage(message)
                    setPositiveButton(R.string.retry) { _, _ -> action() }
                    setNegativeButton(R.string.cancel, null)
                    show()
                }
            } else {
                MaterialAlertDialogBuilder(it, 0).run {
                    setTitle(R.string.confirmation)
                    setMessage(message)
                    setPositiveButton(R.string.ok, null)
                    show()
                }
            }
        }
    }
}
