package observers

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.resource.Resource
import observer.CollectorRegistry

/**
 * What a screen does for the states of one resource stream: [onLoading] while it loads,
 * [onFinished] once it has succeeded or failed, then [onSuccess] with the data or [onError]
 * with the failed resource.
 */
class ResourceObserver<T> {
    val registry = CollectorRegistry<T>()

    fun onLoading(block: () -> Unit) {
        registry.onLoading += block
    }

    /**
     * Runs before onSuccess or onError for the same resource, and never for loading states.
     */
    fun onFinished(block: (Resource<T>) -> Unit) {
        registry.onResult += block
    }

    fun onSuccess(block: (T) -> Unit) {
        registry.onSuccess += block
    }

    fun onError(block: (Resource<T>) -> Unit) {
        registry.onError += block
    }
}

/** Observes this stream while [owner] lives and runs the callbacks set up in [block] for each state. */
fun <T> LiveData<Resource<T>>.observeResource(owner: LifecycleOwner, block: ResourceObserver<T>.() -> Unit) {
    // The callbacks are fixed once block has run.
    val registry = ResourceObserver<T>().apply(block).registry
    // LiveData removes this observer when the owner is destroyed; a null value is skipped.
    observe(owner) { resource ->
        if (resource != null) registry.handle(resource)
    }
}

/** Observes [liveData] while this owner lives, with the callbacks set up in [block]. */
fun <T> LifecycleOwner.observeResource(liveData: LiveData<Resource<T>>, block: ResourceObserver<T>.() -> Unit) =
    liveData.observeResource(this, block)
