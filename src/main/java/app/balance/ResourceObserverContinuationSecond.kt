/*
 * Dispatches a Resource to the registry's callback lists by state ordinal. Ordinals 0 and 1 run
 * loading callbacks. Ordinal 2 runs data callbacks and then empty callbacks. Ordinals 3 and 4 run
 * data callbacks and then error callbacks. Other ordinals run nothing.
 */
package app.balance

import observer.CollectorRegistry
import app.resource.Resource

suspend fun ResourceObserverContinuationSecond(resource: Resource<Any>, callbacks: CollectorRegistry<Any>) {
    // states are matched by their position in the status enum
    when (resource.state.ordinal) {
        0, 1 -> callbacks.loadingCallbacks.forEach { callback -> callback() }
        2 -> {
            callbacks.dataCallbacks.forEach { callback -> callback(resource) }
            // value!! throws if a state-2 resource holds a null value.
            callbacks.emptyCallbacks.forEach { callback -> callback(resource.value!!) }
        }
        3, 4 -> {
            callbacks.dataCallbacks.forEach { callback -> callback(resource) }
            callbacks.errorCallbacks.forEach { callback -> callback(resource) }
        }
    }
}
