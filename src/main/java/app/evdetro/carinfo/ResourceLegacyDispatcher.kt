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
class ResourceLegacyDispatcher(
    private val owner: LifecycleOwner,
    private val callback: CollectorRegistry<Any?>,
    private val kind: Int
) : Function1<Resource<*>, Unit> {
    override fun invoke(resource: Resource<*>) {
        // kind 1 goes to the alternate observer and 0 to the legacy observer. Any other value,
        // such as 2 or -1, goes to the continuation copy.
        when (kind) {
            1 -> owner.lifecycleScope.launch {
                resourceObserverCoroutineAlt(resource, callback)
            }
            0 -> owner.lifecycleScope.launch {
                resourceLegacyObserverCoroutine(resource, callback)
            }
            else -> owner.lifecycleScope.launch {
                resourceLegacyUiObserverContinuationCopy(resource, callback)
            }
        }
    }
}
