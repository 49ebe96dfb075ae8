package observer

import app.resource.Resource

/**
 * The callbacks a screen registers for one resource stream. [handle] runs them by the status
 * ordinal: 0 and 1 run [onLoading]; 2 runs [onResult] then [onSuccess] with the data (which must
 * be present); 3 and 4 run [onResult] then [onError].
 */
class CollectorRegistry<T> {
    val onLoading = mutableListOf<() -> Unit>()
    val onResult = mutableListOf<(Resource<T>) -> Unit>()
    val onSuccess = mutableListOf<(T) -> Unit>()
    val onError = mutableListOf<(Resource<T>) -> Unit>()

    /**
     * Adds to the loading callbacks, so the block runs for both loading statuses.
     */
    fun forRetry(block: () -> Unit) = apply { onLoading += block }

    fun forMessages(block: (Resource<T>) -> Unit) = apply { onError += block }

    fun forData(block: (T) -> Unit) = apply { onSuccess += block }

    fun handle(resource: Resource<T>) {
        // Depends on the declaration order of the status constants; reordering them changes which
        // callbacks run.
        when (resource.status.ordinal) {
            0, 1 -> onLoading.forEach { it() }
            2 -> {
                onResult.forEach { it(resource) }
                // A success without data throws here.
                onSuccess.forEach { it(resource.data!!) }
            }
            3, 4 -> {
                onResult.forEach { it(resource) }
                onError.forEach { it(resource) }
            }
        }
    }

    fun clear() {
        onLoading.clear()
        onResult.clear()
        onSuccess.clear()
        onError.clear()
    }
}
