/*
 * Holds a response's status, body, error and retry hints; isSuccess accepts 200, 201, 202 and 304.
 */
package app.response

class ApiResponse(
    val statusCode: Int,
    val payload: String?,
    val throwable: Throwable? = null,
    val retryAfterSeconds: Int? = null,
    val retryLimit: Int? = null
) {
    val isSuccess: Boolean get() = statusCode == 200 || statusCode == 202 || statusCode == 304 || statusCode == 201
}
