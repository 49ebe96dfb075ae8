package app.launch.bindings

import observer.CollectorRegistry
import app.resource.Resource

// Runs the registered handlers for the resource's status, selected by the status ordinal.
internal suspend fun dispatchLegacyResource(it: Resource<*>, handlers: CollectorRegistry<Any?>) {
    // Ordinals 0 and 1 mean loading, 2 success, 3 and 4 failure; reordering the status enum
    // changes which handlers run.
    when (it.status.ordinal) {
        0, 1 -> for (h in handlers.onLoading) h()
        // Success requires non-null data; a null data field throws here after the result handlers
        // have run.
        2 -> { for (h in handlers.onResult) h(it); for (h in handlers.onSuccess) h(it.data!!) }
        3, 4 -> { for (h in handlers.onResult) h(it); for (h in handlers.onError) h(it) }
        else -> Unit
    }
}
