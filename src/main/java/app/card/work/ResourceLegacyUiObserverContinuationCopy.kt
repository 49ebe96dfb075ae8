package app.card.work

import app.resource.Resource
import load.Status.ERROR
import load.Status.FAILURE
import load.Status.REFRESHING
import load.Status.SUCCESS
import load.Status.SUCCESS_REFRESHING
import observer.CollectorRegistry

/**
 * Same status-to-callback mapping as ResourceLegacyUiObserverContinuation; any change must be kept
 * in step with it.
 */
class ResourceLegacyUiObserverContinuationCopy(private val resource: Resource<*>, private val builder: CollectorRegistry) {
    suspend operator fun invoke() {
        when (resource.status) {
            SUCCESS_REFRESHING, REFRESHING -> builder.loadingCallbacks.forEach { it() }
            SUCCESS -> {
                builder.resultCallbacks.forEach { it(resource) }
                // Throws if a SUCCESS resource has null data, after the result callbacks have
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
