package app.evdetro.carinfo

import livedata.Resource
import livedata.ResourceStatus
import observer.CollectorRegistry

suspend fun resourceLegacyObserverCoroutine(resource: Resource<*>, collectors: CollectorRegistry) {
    when (resource.status) {
        // Loading and reloading only run the start handlers; no data is passed.
        ResourceStatus.LOADING, ResourceStatus.RELOADING -> collectors.startHandlers.forEach { it() }
        ResourceStatus.SUCCESS -> {
            collectors.resourceHandlers.forEach { it(resource) }
            // A success resource must carry data, otherwise this throws a NullPointerException
            // before later data handlers run.
            collectors.dataHandlers.forEach { it(resource.data!!) }
        }
        ResourceStatus.ERROR, ResourceStatus.RETRY -> {
            collectors.resourceHandlers.forEach { it(resource) }
            // Error and retry reach resource handlers first, then finish handlers, with the same
            // resource.
            collectors.finishHandlers.forEach { it(resource) }
        }
    }
}
