package app.ui2

import app.data.Resource
import app.livedata.ResourceObserverBuilder

/**
 * Actions run in list order on the calling coroutine, one status branch per call.
 */
suspend fun <T> ResourceLegacyObserver(resource: Resource<T>, result: ResourceObserverBuilder<T>) {
    // Dispatches on the position of the status constant within its enum
    when (resource.status.ordinal) {
        0, 1 -> {
            for (action in result.loadingActions) {
                action()
            }
        }
        2 -> {
            for (action in result.completeActions) {
                action(resource)
            }
            for (action in result.successActions) {
                // Success assumes data is non-null; a null value throws here after the complete
                // actions have run.
                action(resource.data!!)
            }
        }
        3, 4 -> {
            for (action in result.completeActions) {
                action(resource)
            }
            for (action in result.errorActions) {
                action(resource)
            }
        }
    }
}
