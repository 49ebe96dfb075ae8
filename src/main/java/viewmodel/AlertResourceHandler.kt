/*
 * Fragment-side handler that shows a default message while loading, then dismisses it. It passes
 * either the error text and optional retry action to alertObserver, or the data to dataObserver.
 */
package viewmodel

import app.base.ui.MessageHost
import app.resource.Resource
import app.resource.ResourceStatus
import app.ui.base.BaseFragment

class AlertResourceHandler(private val fragment: BaseFragment<*>, private val alertObserver: (String, (() -> Unit)?) -> Unit,
                           private val dataObserver: (Any) -> Unit) : (Resource<Any?>?) -> Unit {
    override fun invoke(it: Resource<Any?>?) {
        when (it?.status) {
            ResourceStatus.LOADING -> fragment.showDefaultMessage()
            ResourceStatus.ERROR -> {
                fragment.dismissMessage()
                alertObserver(it.message.orEmpty(), it.action)
            }
            ResourceStatus.SUCCESS -> {
                fragment.dismissMessage()
                // A SUCCESS resource with null data throws at the !! here.
                dataObserver(it.data!!)
            }
            else -> {}
        }
    }
}
