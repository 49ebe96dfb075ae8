package livedata

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import observer.CollectorRegistry

/**
 * Ties a [CollectorRegistry] to a lifecycle: when the owner is destroyed the registered
 * callbacks are dropped, so nothing reaches a destroyed view.
 */
class DetailsLifecycleObserver(private val registry: CollectorRegistry<*>) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        // Unregisters itself first so the owner stops holding it, then empties every callback list
        // of the registry.
        owner.lifecycle.removeObserver(this)
        registry.clear()
    }
}
