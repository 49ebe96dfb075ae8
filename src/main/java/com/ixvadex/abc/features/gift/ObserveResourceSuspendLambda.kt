/*
 * Dispatches one resource snapshot to the callback lists in a registry, picking the lists by the
 * resource's status and running each callback in list order.
 */
package com.ixvadex.abc.features.gift

import observer.CollectorRegistry
import app.resource.Resource
import app.resource.ResourceStatus

class ObserveResourceSuspendLambda<T>(
  private val resource: Resource<T>,
  private val registry: CollectorRegistry<T>
) {
  suspend fun run() {
    when (resource.status) {
      // Both loading states go only to onLoading, and onResult is not called for them.
      ResourceStatus.LOADING, ResourceStatus.LOADING_PAGE -> registry.onLoading.forEach { it() }
      ResourceStatus.SUCCESS -> {
        registry.onResult.forEach { it(resource) }
        // onResult callbacks have already run here, and data!! then throws if a SUCCESS resource
        // carries null data.
        registry.onSuccess.forEach { it(resource.data!!) }
      }
      ResourceStatus.ERROR, ResourceStatus.ERROR_ACTION -> {
        registry.onResult.forEach { it(resource) }
        registry.onError.forEach { it(resource) }
      }
    }
  }
}
