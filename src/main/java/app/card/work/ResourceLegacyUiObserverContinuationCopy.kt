/*
 * Performs the same status dispatch as the non-aliased observer, only under import aliases:
 * REFRESHING and SUCCESS_REFRESHING are LOADING and LOADING_PAGE, and FAILURE is ERROR_ACTION. The
 * private extension properties at the end just rename the registry's onLoading, onResult,
 * onSuccess and onError lists.
 */
package app.card.work

import app.resource.Resource
import app.resource.ResourceStatus.ERROR
import app.resource.ResourceStatus.ERROR_ACTION as FAILURE
import app.resource.ResourceStatus.LOADING as REFRESHING
import app.resource.ResourceStatus.SUCCESS
import app.resource.ResourceStatus.LOADING_PAGE as SUCCESS_REFRESHING
import observer.CollectorRegistry

class ResourceLegacyUiObserverContinuationCopy(private val resource: Resource<*>, private val builder: CollectorRegistry<Any?>) {
    suspend operator fun invoke() {
        when (resource.status) {
            SUCCESS_REFRESHING, REFRESHING -> builder.loadingCallbacks.forEach { it() }
            SUCCESS -> {
                builder.resultCallbacks.forEach { it(resource) }
                // Throws on a SUCCESS resource with null data, after the result callbacks have
                // already run.
                builder.dataCallbacks.forEach { it(resource.data!!) }
            }
            FAILURE, ERROR -> {
                builder.resultCallbacks.forEach { it(resource) }
                builder.errorCallbacks.forEach { it(resource) }
            }
        }
    }
}

private val CollectorRegistry<Any?>.loadingCallbacks get() = onLoading
private val CollectorRegistry<Any?>.resultCallbacks get() = onResult
private val CollectorRegistry<Any?>.dataCallbacks get() = onSuccess
private val CollectorRegistry<Any?>.errorCallbacks get() = onError
