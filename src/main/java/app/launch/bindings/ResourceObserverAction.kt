/*
 * Adapts a resource stream to a plain callback. Each received Resource is handed to
 * dispatchLegacyResource inside a coroutine on the owner's lifecycle scope, so the handlers stop
 * when that owner is destroyed.
 */
package app.launch.bindings

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import observer.CollectorRegistry
import app.resource.Resource
import kotlinx.coroutines.launch

internal class ResourceObserverAction(
    private val owner: LifecycleOwner,
    private val handlers: CollectorRegistry<Any?>,
    private val bindingId: Int,
) : (Resource<*>) -> Unit {
    override fun invoke(it: Resource<*>) {
        when (bindingId) {
            // Both ids take the same path, and any other id does as well.
            ID_RESOURCE_OBSERVER_COROUTINE -> owner.lifecycleScope.launch { dispatchLegacyResource(it, handlers) }
            else -> owner.lifecycleScope.launch { dispatchLegacyResource(it, handlers) }
        }
    }

    companion object {
        const val ID_RESOURCE_OBSERVER_COROUTINE_COPY = 1
        const val ID_RESOURCE_OBSERVER_COROUTINE = 0
    }
}
