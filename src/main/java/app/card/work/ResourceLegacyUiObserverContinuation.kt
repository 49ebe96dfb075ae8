package app.card.work

import load.Resource
import load.Status.ERROR
import load.Status.FAILURE
import load.Status.REFRESHING
import load.Status.SUCCESS
import load.Status.SUCCESS_REFRESHING
import observer.CollectorRegistry

/**
 * Maps one resource status onto the registry's callback lists, so each invocation notifies
 * listeners once.
 */
class ResourceLegacyUiObserverContinuation(private val resource: Resource<*>, private val builder: CollectorRegistry) {
    suspend operator fun invoke() {
        when (resource.status) {
            SUCCESS_REFRESHING, REFRESHING -> builder.loadingCallbacks.forEach { it() }
            SUCCESS -> {
                builder.resultCallbacks.forEach { it(resource) }
                // Result callbacks run before data callbacks. The non-null assertion throws if a
                // SUCCESS resource carries null data.
                builder.dataCallbacks.forEach { it(resource.data!!) }
            }
            // Failures reach both result and error callbacks, with result first.
            FAILURE, ERROR -> {
                builder.resultCallbacks.forEach { it(resource) }
                builder.errorCallbacks.forEach { it(resource) }
            }
        }
    }
}
