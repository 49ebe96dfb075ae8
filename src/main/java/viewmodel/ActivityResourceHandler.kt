package viewmodel

import W5.b_2
import android.view.WindowManager
import base.BaseActivity
import app.base.ui.DefaultMessages
import com.ixvadex.abc.R
import resource.Resource
import resource.ResourceStatus

class ActivityResourceHandler(private val activity: BaseActivity, private val onSuccess: (Any) -> Unit) : (Resource<Any?>?) -> Unit {
    override fun invoke(it: Resource<Any?>?) {
        when (it?.status) {
            ResourceStatus.LOADING -> DefaultMessages.showDefaultMessage(activity)
            ResourceStatus.ERROR -> {
                activity.dismissMessage()

                if (it.action == null)
                    activity.showMessage(message = it.message.orEmpty())
                else {
                    val message = it.message.orEmpty()
                    val title = activity.getString(R.string.btn_retry)

                    try {
                        // A dialog is built with the message, a retry button that runs the action,
                        // and a dismiss button.
                        val builder = b_2(activity, 0)
                        builder.a.f = message
                        builder.j(title) { _, _ -> it.action?.invoke() }
                        builder.g(R.string.error_dismiss, null)
                        // If the activity's window is gone, BadTokenException is swallowed and no
                        // dialog is shown.
                        builder.d()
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
