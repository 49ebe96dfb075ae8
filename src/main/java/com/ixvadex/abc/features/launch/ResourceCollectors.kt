package com.ixvadex.abc.features.launch

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.resource.Resource

/**
 * What a screen does for each state of a resource stream: [showProgress] while loading;
 * on success [hideProgress] then [onSuccess] with the data; on error [hideProgress] then
 * [onError] with the message (empty when there is none).
 */
class ResourceCollectors<T> {
    var showProgress: () -> Unit = {}
    var hideProgress: () -> Unit = {}
    var onSuccess: (T) -> Unit = {}
    var onError: (String) -> Unit = {}
}

/**
 * Observes this resource stream for as long as [owner] lives and runs the callbacks set up in
 * [block] by the status ordinal: 0 and 1 are loading, 2 is success, 3 and 4 are errors.
 */
fun <T> LiveData<Resource<T>>.dispatchCollectors(owner: LifecycleOwner, block: ResourceCollectors<T>.() -> Unit) {
    // The block runs once, before observing, so the callbacks are fixed for the stream's life.
    val collectors = ResourceCollectors<T>().apply(block)
    observe(owner) { resource ->
        when (resource?.status?.ordinal) {
            0, 1 -> collectors.showProgress()
            2 -> {
                collectors.hideProgress()
                @Suppress("UNCHECKED_CAST")
                collectors.onSuccess(resource.data as T)
            }
            3, 4 -> {
                collectors.hideProgress()
                // A null message becomes "".
                collectors.onError(resource.message.orEmpty())
            }
        }
    }
}
