/*
 * Fans a Resource out to the registry's callback lists by status ordinal. Ordinals 0 and 1 fire
 * loading callbacks. Ordinal 2 fires result and then success callbacks. Ordinals 3 and 4 fire
 * result and then error callbacks. Any other ordinal fires nothing.
 */
package app.balance

import observer.CollectorRegistry
import app.resource.Resource

suspend fun ResourceObserverContinuation(resource: Resource<Any>, callbacks: CollectorRegistry<Any?>) {
    // states are matched by their position in the status enum
    when (resource.status.ordinal) {
        0, 1 -> callbacks.onLoading.forEach { callback -> callback() }
        2 -> {
            callbacks.onResult.forEach { callback -> callback(resource) }
            // data!! throws if a status-2 resource carries null data.
            callbacks.onSuccess.forEach { callback -> callback(resource.data!!) }
        }
        3, 4 -> {
            callbacks.onResult.forEach { callback -> callback(resource) }
            callbacks.onError.forEach { callback -> callback(resource) }
        }
    }
}
