/*
 * Picks the handler lists to run from the resource's status ordinal. onResult always runs before
 * onSuccess or onError.
 */
package app.launch.bindings

import observer.CollectorRegistry
import app.resource.Resource

// Runs the registered handlers that match the status of the resource.
class ResourceStateCollector(

private val resource: Resource<Any>,
private val observers: CollectorRegistry<Any?>

) {

    suspend fun collect() {
        when (resource.status.ordinal) {

          0 -> {

            observers.onLoading.forEach { it() }
        }

          1 -> {

            observers.onLoading.forEach { it() }

        }
          2 -> {
            observers.onResult.forEach { it(resource) }
            // data!! throws on null, but only after the onResult handlers have already run.
            observers.onSuccess.forEach { it(resource.data!!) }

        }
          // Ordinals above 4 run no handlers.
          3, 4 -> {
            observers.onResult.forEach { it(resource) }
            observers.onError.forEach { it(resource) }

        }

              else -> {
              }
          }
      }

}
