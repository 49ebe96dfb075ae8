/*
 * An exception that carries a status code, a numeric code, a message and an optional developer
 * message. Each constructor fills a different subset of these. Fields it leaves untouched keep
 * their defaults: status 500, code 0, developer message null.
 */
package com.ixvadex.abc.exception

class AppException : Exception {
    var statusCode: Int = 500
    var code: Int = 0
        private set
    var developerMessage: String? = null
        private set
    /**
     * Overridden with a private setter so that message returns the value the constructor stored.
     */
    override var message: String? = null
        private set

    /** The message as screens show it: empty when there is none. */
    val errorMessage: String get() = message.orEmpty()

    constructor(
        statusCode: Int,
        code: Int,
        message: String,
        developerMessage: String?,
        cause: Throwable?,
    ) : super(message, cause) {
        this.statusCode = statusCode
        this.message = message
        this.code = code
        this.developerMessage = developerMessage
    }

    /**
     * statusCode is not set here, so it stays at 500.
     */
    constructor(
        code: Int,
        message: String,
        developerMessage: String?,
        cause: Throwable?,
    ) : super(message, cause) {
        this.message = message
        this.code = code
        this.developerMessage = developerMessage
    }

    /**
     * A message-only error gets code -1002, status 500, no developer message and no cause.
     */
    constructor(msg: String?) : super(msg) {
        this.message = msg
        this.code = -1002
    }

    override fun toString(): String =
        "AppException(statusCode=$statusCode, code=$code, message=$message, developerMessage=$developerMessage)"
}
