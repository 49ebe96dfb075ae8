/*
 * Handler that delegates loading to the onLoading callback and shows errors on the fragment, as a
 * plain message or as a retry message when an action is attached. Data goes to onSuccess.
 */
package viewmodel

import com.ixvadex.abc.R
import app.resource.Resource
import app.resource.ResourceStatus
import app.ui.base.BaseFragment

class LoadingResourceHandler(private val onLoading: () -> Unit, private val fragment: BaseFragment<*>,
                             private val onSuccess: (Any) -> Unit) : (
        Resource<Any?>?) -> Unit {
    override fun invoke(resource: Resource<Any?>?) {
        when (resource?.status) {
            ResourceStatus.LOADING -> onLoading()
            ResourceStatus.ERROR -> {
                if (resource.action == null)
                    fragment.showMessage(message = resource.message.orEmpty())
                else
                    fragment.showMessageWithAction(R.string.btn_retry, resource.message.orEmpty(), resource.action)
            }
            // No message is dismissed before onSuccess here; null data throws at !!.
            ResourceStatus.SUCCESS -> onSuccess(resource.data!!)
            else -> {}
        }
    }
}
