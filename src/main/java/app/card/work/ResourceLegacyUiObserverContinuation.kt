/*
 * Routes one resource's status to the matching callback lists in a collector registry, invoking
 * each callback in list order; both terminal states notify onResult before onSuccess or onError.
 */
package app.card.work

import app.resource.Resource
import app.resource.ResourceStatus.ERROR
import app.resource.ResourceStatus.ERROR_ACTION
import app.resource.ResourceStatus.LOADING_PAGE
import app.resource.ResourceStatus.SUCCESS
import app.resource.ResourceStatus.LOADING
import observer.CollectorRegistry

class ResourceLegacyUiObserverContinuation(private val resource: Resource<*>, private val builder: CollectorRegistry<Any?>) {
    suspend operator fun invoke() {
        when (resource.status) {
            LOADING, LOADING_PAGE -> builder.onLoading.forEach { it() }
            SUCCESS -> {
                builder.onResult.forEach { it(resource) }
                // A SUCCESS resource must carry non-null data; otherwise the assertion throws
                // after the onResult callbacks have already run.
                builder.onSuccess.forEach { it(resource.data!!) }
            }
            ERROR_ACTION, ERROR -> {
                builder.onResult.forEach { it(resource) }
                builder.onError.forEach { it(resource) }
            }
        }
    }
}
