package events

/**
 * A failed request as the splash screen's callbacks receive it: the app error code (-1000 = no
 * connection), the message to show and the action that runs the request again.
 */
class ErrorEvent<T>(
    val code: Int?,
    val message: String,
    val retryAction: (() -> T)? = null,
)
