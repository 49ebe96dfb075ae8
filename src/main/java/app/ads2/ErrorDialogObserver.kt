/*
 * In the fragment's activity, shows an error dialog with a fixed title, a message from a string
 * resource and a dismiss button. Nothing appears while the fragment has no activity.
 */
package app.ads2

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ixvadex.abc.R
import com.ixvadex.abc.features.home.HomeFragment

class ErrorDialogObserver(private val fragment: HomeFragment) : (String) -> Unit {
    override fun invoke(message: String) {
        fragment.activity?.run {
            MaterialAlertDialogBuilder(this, 0).run {
                setTitle(R.string.error_title)
                setMessage(R.string.dialog_message_error)
                setPositiveButton(R.string.dismiss, null)
                show()
            }
        }
    }
}
