package app.evdetro.carinfo

import app.resource.Resource
import observer.CollectorRegistry

// The dispatchers' other names for the one step that hands a resource to its collectors by status
// (resourceObserverCoroutine).

suspend fun resourceObserverCoroutineAlt(resource: Resource<*>, registry: CollectorRegistry<Any?>) = resourceObserverCoroutine(resource, registry)

/**
 * All four names pass their arguments unchanged to resourceObserverCoroutine, so behaviour changes
 * belong there and reach every name.
 */
suspend fun resourceUiObserverCoroutineCopy(resource: Resource<*>, registry: CollectorRegistry<Any?>) = resourceObserverCoroutine(resource, registry)

suspend fun resourceLegacyUiObserverContinuation(resource: Resource<*>, registry: CollectorRegistry<Any?>) = resourceObserverCoroutine(resource, registry)

suspend fun resourceLegacyUiObserverContinuationCopy(resource: Resource<*>, registry: CollectorRegistry<Any?>) = resourceObserverCoroutine(resource, registry)
