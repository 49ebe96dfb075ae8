/*
 * Routes a Resource to a CollectorRegistry's handler lists by the ordinal of its status: 0 and 1
 * run onLoading, 2 runs onResult then onSuccess, and 3 and 4 run onResult then onError.
 */
package app.evdetro.carinfo

import observer.CollectorRegistry
import app.resource.Resource

@Suppress("unchecked", "warnings")
suspend fun resourceObserverCoroutine(
  resource: Resource<*>,
  registry: CollectorRegistry<Any?>,
) {
  when (resource.status.ordinal) {
    0 -> {
      for (handler in registry.onLoading) {
        handler()
      }
    }
    1 -> {
      for (handler in registry.onLoading) {
        handler()
      }
    }
    2 -> {
      for (handler in registry.onResult) {
        handler(resource)
      }
      for (handler in registry.onSuccess) {
        // The data is forced non-null, so null data throws when any success handler is registered.
        handler(resource.data!!)
      }
    }
    3 -> {
      for (handler in registry.onResult) {
        handler(resource)
      }
      for (handler in registry.onError) {
        handler(resource)
      }
    }
    4 -> {
      for (handler in registry.onResult) {
        handler(resource)
      }
      for (handler in registry.onError) {
        handler(resource)
      }
    }
  }
}
