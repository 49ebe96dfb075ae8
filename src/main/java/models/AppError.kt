package models

/**
 * An [com.ixvadex.abc.exception.AppException] as handed to result callbacks: the backend's
 * error code as [status], the message to show and the developer message.
 */
data class AppError(
    val status: Int,
    val message: String?,
    val developerMessage: String?
)
