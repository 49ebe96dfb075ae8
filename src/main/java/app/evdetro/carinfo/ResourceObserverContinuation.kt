package app.evdetro.carinfo

import observer.CollectorRegistry
import app.resource.Resource

suspend fun ResourceObserverContinuation(rs: Resource<Any>, observer: CollectorRegistry<Any?>) {
    // Callbacks are grouped by the ordinal of the resource status
    when (rs.status.ordinal) {
        // Both of the first two statuses count as loading.
        0, 1 -> {
            observer.onLoading.forEach { it() }
        }

        2 -> {
            observer.onResult.forEach { it(rs) }
            // The data is asserted non-null, so a success status carrying null data throws after
            // the finish actions have run.
            observer.onSuccess.forEach { it(rs.data!!) }
        }

        // Both of the last two statuses count as failure. Finish actions always run before the
        // status-specific ones.
        3, 4 -> {
            observer.onResult.forEach { it(rs) }
            observer.onError.forEach { it(rs) }
        }
    }
}

/** An event stream's resource reaches its collectors the same way as any other. */
suspend fun ResourceEventContinuation(rs: Resource<Any>, observer: CollectorRegistry<Any?>) = ResourceObserverContinuation(rs, observer)
