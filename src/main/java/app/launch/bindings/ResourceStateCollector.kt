package app.launch.bindings

import app.observers.CollectorRegistry
import models.Resource

// Runs the registered handlers that match the status of the resource.
class ResourceStateCollector(

private val resource: Resource<Any>,
private val observers: CollectorRegistry

) {

    suspend fun collect() {
        // Branches go by the ordinal of the status, so reordering the status constants changes
        // which handlers run; ordinals above 4 run nothing.
        when (resource.status.ordinal) {

          0 -> {

            observers.loadingHandlers.forEach { it() }
        }

          1 -> {

            observers.loadingHandlers.forEach { it() }

        }
          2 -> {
            observers.resultHandlers.forEach { it(resource) }
            // Success assumes data is present; a null data here throws before any success handler
            // runs, after result handlers already ran.
            observers.successHandlers.forEach { it(resource.data!!) }

        }
          // Both 3 and 4 take the error path, and result handlers always run before error
          // handlers.
          3, 4 -> {
            observers.resultHandlers.forEach { it(resource) }
            observers.errorHandlers.forEach { it(resource) }

        }

              else -> {
              }
          }
      }

}
