package handlers

import app.resource.Resource
import app.resource.ResourceStatus
import com.ixvadex.abc.R
import com.ixvadex.abc.features.home.HomeFragment

/**
 * The newsletter subscription's outcome (kind 11): a confirmation once the e-mail was sent, the
 * error with a retry otherwise. Made for each view: the result the stream already holds went to an
 * earlier view, so this one shows only the later ones (as observeEvent does).
 */
class SingMessageHandler(private val kind: Int, private val fragment: HomeFragment) : (Resource<String>?) -> Unit {
    /**
     * Captured once, at creation, from the stream's current value.
     */
    private var delivered = fragment.getViewModel()?.singMessageState?.value

    override fun invoke(resource: Resource<String>?) {
        // Identity, not equality: only that same object is skipped, and only on the first call.
        val earlier = resource === delivered
        delivered = null
        if (earlier) return
        when (resource?.status) {
            ResourceStatus.LOADING -> fragment.showMessageRes(R.string.please_wait)
            ResourceStatus.SUCCESS -> {
                fragment.dismissMessage()
                fragment.showMessage(fragment.getString(R.string.email_subscribed))
            }
            ResourceStatus.ERROR, ResourceStatus.ERROR_ACTION -> {
                fragment.dismissMessage()
                // An error with an action offers a retry, one without shows only the message, and
                // a null message shows empty.
                val retry = resource.action
                if (retry != null) fragment.showSnackbarWithAction(R.string.btn_retry, resource.message.orEmpty(), retry)
                else fragment.showMessage(resource.message.orEmpty())
            }
            else -> Unit
        }
    }
}
