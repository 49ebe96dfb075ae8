/*
 * Turns each Resource update into activity UI. Loading shows a default message. A failure shows an
 * error message or a retry dialog. Once data arrives, the message is dismissed and the data goes
 * to onSuccess. Null resources and any other status are ignored.
 */
package viewmodel

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import android.view.WindowManager
import base.BaseActivity
import app.base.ui.MessageHost
import com.ixvadex.abc.R
import app.resource.Resource
import app.resource.ResourceStatus

class ActivityResourceHandler(private val activity: BaseActivity, private val onSuccess: (Any) -> Unit) : (Resource<Any?>?) -> Unit {
    override fun invoke(it: Resource<Any?>?) {
        when (it?.status) {
            ResourceStatus.LOADING -> activity.showDefaultMessage()
            ResourceStatus.ERROR -> {
                activity.dismissMessage()

                // Without a retry action the error is only shown as a message; with one, a dialog
                // offers retry, which invokes the action, and dismiss.
                if (it.action == null)
                    activity.showMessage(message = it.message.orEmpty())
                else {
                    val message = it.message.orEmpty()
                    val title = activity.getString(R.string.btn_retry)

                    // show throws BadTokenException when the activity's window token is no longer
                    // valid; it is caught here, so no dialog appears and nothing propagates.
                    try {
                        val builder = MaterialAlertDialogBuilder(activity, 0)
                        builder.setMessage(message)
                        builder.setPositiveButton(title) { _, _ -> it.action?.invoke() }
                        builder.setNegativeButton(R.string.error_dismiss, null)
                        builder.show()
                    } catch (e: WindowManager.BadTokenException) {
                    }
                }
            }
            ResourceStatus.SUCCESS -> {
                activity.dismissMessage()
                onSuccess(it.data!!)
            }
            else -> {}
        }
    }
}
