package app.balance

import app.resource.Resource
import observer.CollectorRegistry

/**
 * Builds the callbacks of one resource stream: loading, done (any result), error and success, plus
 * state kept between emissions (first_time).
 */
class BindingContext<T> {
    val registry = CollectorRegistry<Any?>()
    val state = mutableMapOf<String, Any?>()

    /**
     * Reads as false until true is stored, and any other stored value also counts as false.
     */
    var first_time: Boolean
        get() = state["first_time"] == true
        set(value) {
            state["first_time"] = value
        }

    fun loading(block: () -> Unit) {
        // Each call appends a block, so registering the same block twice runs it twice.
        registry.onLoading += block
    }

    fun done(block: (Resource<Any?>) -> Unit) {
        registry.onResult += block
    }

    fun error(block: (Resource<Any?>) -> Unit) {
        registry.onError += block
    }

    fun onSuccess(block: (Any?) -> Unit) {
        registry.onSuccess += block
    }

    // The same lists under the names the resource dispatchers use.
    val loadingActions get() = registry.onLoading
    val completeActions get() = registry.onResult
    val successActions get() = registry.onSuccess
    val errorActions get() = registry.onError
}
