/*
 * Sends a Resource to the registry's callback lists by status. Loading callbacks take no argument,
 * while SUCCESS and both error statuses first pass the whole resource to onResult.
 */
package app.evdetro.carinfo

import app.resource.Resource
import app.resource.ResourceStatus
import observer.CollectorRegistry

suspend fun resourceLegacyObserverCoroutine(resource: Resource<*>, collectors: CollectorRegistry<Any?>) {
    when (resource.status) {
        ResourceStatus.LOADING, ResourceStatus.LOADING_PAGE -> collectors.onLoading.forEach { it() }
        ResourceStatus.SUCCESS -> {
            collectors.onResult.forEach { it(resource) }
            // The !! throws if a SUCCESS resource has null data, after onResult has already run.
            collectors.onSuccess.forEach { it(resource.data!!) }
        }
        ResourceStatus.ERROR, ResourceStatus.ERROR_ACTION -> {
            collectors.onResult.forEach { it(resource) }
            collectors.onError.forEach { it(resource) }
        }
    }
}
