package com.ixvadex.abc.features.gift

import registry.CollectorRegistry
import resource.Resource

/**
 * Dispatches one resource snapshot to the registry's callbacks by status; IDLE and LOADING both go
 * to onIdle, SUCCESS requires a non-null value.
 */
class ObserveResourceSuspendLambda<T>(
  private val resource: Resource<T>,
  private val registry: CollectorRegistry<T>
) {
  suspend fun run() {
    when (resource.status) {
      Resource.Status.IDLE, Resource.Status.LOADING -> registry.onIdle.forEach { it() }
      Resource.Status.SUCCESS -> {
        registry.onLoading.forEach { it(resource) }
        // Throws if a SUCCESS resource carries a null value.
        registry.onSuccess.forEach { it(resource.value!!) }
      }
      Resource.Status.ERROR, Resource.Status.EXCEPTION -> {
        registry.onLoading.forEach { it(resource) }
        registry.onError.forEach { it(resource) }
      }
    }
  }
}
