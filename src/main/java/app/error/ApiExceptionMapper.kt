/*
 * Turns any Throwable into an AppException, choosing its status, code, message and developer
 * message from the exception type. HTTP errors have their error body parsed with Gson into
 * ApiErrorResponse. IO failures become network errors with code -1000, and anything else becomes
 * an unknown error with code -1002. Unexpected or unreadable responses are logged to the crash
 * handler with the request URL before the result is returned. The two user-facing messages are
 * read from the Context once, when the mapper is constructed, and map simply delegates to
 * toAppException.
 */
package app.error

import android.content.Context

import app.model.ApiErrorResponse

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.ixvadex.abc.R
import com.ixvadex.abc.data.crashlytics.CrashlyticsHandler
import com.ixvadex.abc.exception.AppException

import java.io.IOException

import javax.net.ssl.SSLException

import retrofit2.HttpException

class ApiExceptionMapper(
    context: Context,
    private val gson: Gson,
    private val crashlytics: CrashlyticsHandler
) {

    /**
     * Resolved once here, so later mappings never need the Context.
     */
    private val networkErrorMessage = context.getString(R.string.network_error)
    private val unknownErrorMessage = context.getString(R.string.unknown_error)

    fun map(throwable: Throwable): AppException = toAppException(throwable)

    /**
     * An AppException is returned unchanged, so mapping an already mapped error gives back the
     * same object.
     */
    fun toAppException(throwable: Throwable): AppException {
        when (throwable) {
            is AppException -> return throwable

            is HttpException -> {
                // Declared outside the try so that the JsonSyntaxException handler can still log
                // the raw body.
                var errorResponse: String? = null
                return try {
                    // A failure while reading the body ends in the IOException handler below, with
                    // code -1001.
                    errorResponse = throwable.response()?.errorBody()?.string()
                    // Gson returns null for a null or empty body, which leads to the else branch
                    // that logs "Response is null".
                    val apiError = gson.fromJson(errorResponse, ApiErrorResponse::class.java)
                    if (apiError != null) {
                        apiError.error?.apply {
                            // The nested message is matched case-insensitively. A match only adds
                            // logging and a recorded exception; the returned AppException does not
                            // change.
                            if (message?.contains(
                                    "incorrect parameters",
                                    true
                                ) == true
                            ) {
                                val response = throwable.response()
                                crashlytics.log2("Api call url:\n${response?.raw()?.request?.url}")
                                crashlytics.log2("Response code: ${response?.code()}")
                                crashlytics.log2("Response: $errorResponse")
                                crashlytics.recordException2(throwable)
                            }
                        }

                        // A top-level message wins: code is then fixed at -1002 and the API's code
                        // goes into developerMessage. statusCode falls back to 500 when there is
                        // no response.
                        if (apiError.message != null) {
                            AppException(
                                statusCode = throwable.response()?.code() ?: 500,
                                code = -1002,
                                message = apiError.message ?: unknownErrorMessage,
                                developerMessage = apiError.code,
                                cause = throwable
                            )
                        } else {
                            // Otherwise the nested error supplies the fields. For example,
                            // error.status 401 gives code 401, and a missing error gives -1002
                            // with the unknown message.
                            AppException(
                                statusCode = throwable.response()?.code() ?: 500,
                                code = apiError.error?.status ?: -1002,
                                message = apiError.error?.message
                                    ?: unknownErrorMessage,
                                developerMessage = apiError.error?.debugger,
                                cause = throwable
                            )
                        }
                    } else {
                        val response = throwable.response()
                        crashlytics.log2("Api call url:\n${response?.raw()?.request?.url}")
                        crashlytics.log2("Response code: ${response?.code()}")
                        crashlytics.log2("Response is null")
                        crashlytics.recordException2(throwable)

                        AppException(
                            statusCode = response?.code() ?: 500,
                            code = -1002,
                            message = unknownErrorMessage,
                            developerMessage = null,
                            cause = throwable
                        )
                    }
                } catch (e: IOException) {
                    // The error body could not be read, so the result is a generic -1001 error
                    // that keeps the HTTP exception's message for developers.
                    AppException(
                        statusCode = throwable.response()?.code() ?: 500,
                        code = -1001,
                        message = unknownErrorMessage,
                        developerMessage = throwable.message,
                        cause = e
                    ).apply {
                        crashlytics.log2("Api call url:\n${throwable.response()?.raw()?.request?.url}")
                        crashlytics.recordException2(this)
                    }
                } catch (e: JsonSyntaxException) {
                    // Malformed JSON gives the same -1001 result, but the raw body is also logged
                    // for diagnosis.
                    AppException(
                        statusCode = throwable.response()?.code() ?: 500,
                        code = -1001,
                        message = unknownErrorMessage,
                        developerMessage = throwable.message,
                        cause = e
                    ).apply {
                        crashlytics.log2("Api call url:\n${throwable.response()?.raw()?.request?.url}")
                        crashlytics.log2("Api call response:\n$errorResponse")
                        crashlytics.recordException2(this)
                    }
                }
            }

            is IOException -> {
                // Only SSL failures are recorded; other IO errors are treated as ordinary
                // connectivity problems. No statusCode is passed, so AppException's default
                // applies.
                if (throwable is SSLException) {
                    crashlytics.recordException2(throwable)
                }
                return AppException(
                    code = -1000,
                    message = networkErrorMessage,
                    developerMessage = throwable.message,
                    cause = throwable
                )
            }

            else -> {
                // Any unexpected type is always recorded before it is mapped to the generic -1002
                // error.
                crashlytics.recordException2(throwable)
                return AppException(
                    code = -1002,
                    message = unknownErrorMessage,
                    developerMessage = throwable.message,
                    cause = throwable
                )
            }
        }
    }
}
