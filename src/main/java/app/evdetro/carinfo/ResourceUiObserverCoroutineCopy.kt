/*
 * Routes a resource to a collector registry's callback lists by the ordinal of its state, reading
 * the payload from value.
 */
package app.evdetro.carinfo

import observer.CollectorRegistry
import app.resource.Resource
import kotlinx.coroutines.CoroutineScope

// Dispatches the resource to the registered observers by the ordinal of its state.
private suspend fun <T> CoroutineScope.ResourceUiObserverCoroutineCopy(resource: Resource<T>, observerSets: CollectorRegistry<T>) =
    when (resource.state.ordinal) {
        // Ordinals 0 and 1 both fire only the loading callbacks, which take no argument.
        0, 1 -> observerSets.onLoading.forEach { it() }
        2 -> {
            observerSets.onResult.forEach { it(resource) }
            // Success callbacks receive value asserted non-null, so a null value in this state
            // throws.
            observerSets.onSuccess.forEach { it(resource.value!!) }
        }
        3, 4 -> {
            observerSets.onResult.forEach { it(resource) }
            observerSets.onError.forEach { it(resource) }
        }
        else -> Unit
    }
