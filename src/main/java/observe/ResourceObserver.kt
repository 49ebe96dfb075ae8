package observe

import app.resource.Resource
import app.resource.ResourceStatus
import com.ixvadex.abc.features.home.HomeFragment

/**
 * Shows a request's progress and its failure: onLoading gets true while it runs and false once it
 * ended; a failure's message goes to onError.
 */
class ResourceObserver(
    private val fragment: HomeFragment,
    private val onLoading: (Boolean) -> Unit,
    private val onError: (String) -> Unit
) : (Resource<*>?) -> Unit {
    override fun invoke(resource: Resource<*>?) {
        // A null resource or any other status changes nothing.
        when (resource?.status) {
            ResourceStatus.LOADING -> onLoading(true)
            ResourceStatus.SUCCESS -> onLoading(false)
            ResourceStatus.ERROR, ResourceStatus.ERROR_ACTION -> {
                onLoading(false)
                // The error text is dropped once the fragment is detached, while onLoading(false)
                // still runs; a missing message becomes an empty string.
                if (fragment.isAdded) onError(resource.message.orEmpty())
            }
            else -> Unit
        }
    }
}
