/*
 * Forwards a Resource to the callback lists of a CollectorRegistry chosen by status ordinal,
 * running every registered action in list order.
 */
package app.ui2

import app.resource.Resource
import observer.CollectorRegistry

suspend fun <T> ResourceLegacyObserver(resource: Resource<T>, result: CollectorRegistry<T>) {
    // Dispatches on the position of the status constant within its enum
    when (resource.status.ordinal) {
        0, 1 -> {
            for (action in result.onLoading) {
                action()
            }
        }
        // Ordinal 2 passes the data with !!, so null data throws after the onResult actions have
        // already run.
        2 -> {
            for (action in result.onResult) {
                action(resource)
            }
            for (action in result.onSuccess) {
                action(resource.data!!)
            }
        }
        3, 4 -> {
            for (action in result.onResult) {
                action(resource)
            }
            for (action in result.onError) {
                action(resource)
            }
        }
    }
}
