package app.resource

/**
 * A value together with its load state: [data] on success, [message] with an optional retry
 * [action] and error [code] on failure.
 */
data class Resource<out T>(
    val status: ResourceStatus,
    val data: T? = null,
    val message: String? = null,
    val action: (() -> Unit)? = null,
    val code: Int? = null
) {
    companion object {
        /**
         * Loading may carry earlier data so that it stays on screen during the reload.
         */
        fun <T> loading(data: T? = null): Resource<T> = Resource(ResourceStatus.LOADING, data)

        fun <T> success(data: T): Resource<T> = Resource(ResourceStatus.SUCCESS, data)

        /**
         * No data and no code; the retry is optional.
         */
        fun <T> error(message: String?, retry: (() -> Unit)? = null): Resource<T> =
            Resource(ResourceStatus.ERROR, null, message, retry)

        /**
         * Keeps the data alongside the message, with no retry and no code.
         */
        fun <T> error(data: T?, message: String?): Resource<T> = Resource(ResourceStatus.ERROR, data, message)
    }
}
