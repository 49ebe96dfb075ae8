package app.evdetro.carinfo

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda
import observer.CollectorRegistry
import app.resource.Resource
import tracking.EntryRemovalResult
import tracking.TrackedEntries

class ResourceObserverLambda(val receiver: Any, val kind: Int, val argument: Any) : Lambda<Any?>(1), (Any?) -> Any? {
    override operator fun invoke(value: Any?): Any? {
        // Kinds 0 and 1 launch in the owner's lifecycle scope, so the work is cancelled with that
        // lifecycle.
        if (kind == 0) {
            val resource = value as Resource<Any>
            (receiver as LifecycleOwner).lifecycleScope.launch { ResourceObserverContinuation(resource, argument as CollectorRegistry<Any?>) }
            return Unit
        } else if (kind == 1) {
            val resource = value as Resource<Any>
            (receiver as LifecycleOwner).lifecycleScope.launch { ResourceEventContinuation(resource, argument as CollectorRegistry<Any?>) }
            return Unit
        } else {
            // Any other kind removes the argument from the tracked entries and reports that
            // removal.
            val entries = receiver as TrackedEntries
            entries.entries.remove(argument)
            return EntryRemovalResult(entries, 0, argument)
        }
    }
}
