/*
 * Routes a resource to a collector registry's loading, result, success and error callback lists
 * according to its status.
 */
package app.evdetro.carinfo

import observer.CollectorRegistry
import app.resource.Resource
import kotlinx.coroutines.CoroutineScope

// Dispatches the resource to the registered observers by the ordinal of its state.
private suspend fun <T> CoroutineScope.ResourceUiObserverCoroutine(resource: Resource<T>, observerSets: CollectorRegistry<T>) =
    when (resource.status.ordinal) {
        0, 1 -> observerSets.onLoading.forEach { it() }
        2 -> {
            observerSets.onResult.forEach { it(resource) }
            // Success callbacks get the data asserted non-null, so a success resource with null
            // data throws here.
            observerSets.onSuccess.forEach { it(resource.data!!) }
        }
        // Ordinals 3 and 4 both count as failures, so result callbacks fire for success and
        // failure but not for loading.
        3, 4 -> {
            observerSets.onResult.forEach { it(resource) }
            observerSets.onError.forEach { it(resource) }
        }
        else -> Unit
    }
