package app.model

import g7.b_2

/**
 * Defaults apply when the payload leaves a key out; status starts at 0, not null.
 */
open class BaseResponse {
    @b_2("status") val status: Int? = 0

    @b_2("message") val message: String = ""
}
