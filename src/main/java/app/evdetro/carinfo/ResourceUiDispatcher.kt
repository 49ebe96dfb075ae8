/*
 * Adapts a Resource callback into a coroutine launch on the owner's lifecycleScope. Each call
 * starts its own coroutine, which is cancelled along with that lifecycle.
 */
package app.evdetro.carinfo

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.resource.Resource
import observer.CollectorRegistry

// kind selects which observer coroutine handles the resource
class ResourceUiDispatcher(
    private val owner: LifecycleOwner,
    private val callback: CollectorRegistry<Any?>,
    private val kind: Int
) : Function1<Resource<*>, Unit> {
    override fun invoke(resource: Resource<*>) {
        // kind 1 goes to resourceObserverCoroutine and 0 to the UI observer copy. Any other value,
        // such as 2 or -1, goes to the continuation variant.
        when (kind) {
            1 -> owner.lifecycleScope.launch {
                resourceObserverCoroutine(resource, callback)
            }
            0 -> owner.lifecycleScope.launch {
                resourceUiObserverCoroutineCopy(resource, callback)
            }
            else -> owner.lifecycleScope.launch {
                resourceLegacyUiObserverContinuation(resource, callback)
            }
        }
    }
}
