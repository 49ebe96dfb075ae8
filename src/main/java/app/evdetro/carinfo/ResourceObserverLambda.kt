/*
 * Turns a resource-stream observer into a one-argument function. It forwards each Resource to its
 * CollectorRegistry inside a coroutine on the receiver's lifecycleScope.
 */
package app.evdetro.carinfo

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda
import observer.CollectorRegistry
import app.resource.Resource

class ResourceObserverLambda(val receiver: Any, val kind: Int, val argument: Any) : Lambda<Any?>(1), (Any?) -> Any? {
    override operator fun invoke(value: Any?): Any? {
        if (kind == 0) {
            val resource = value as Resource<Any>
            (receiver as LifecycleOwner).lifecycleScope.launch { ResourceObserverContinuation(resource, argument as CollectorRegistry<Any?>) }
            return Unit
        } else {
            val resource = value as Resource<Any>
            (receiver as LifecycleOwner).lifecycleScope.launch { ResourceEventContinuation(resource, argument as CollectorRegistry<Any?>) }
            return Unit
        }
    }
}
