/*
 * Carries the status and message that subclassed responses inherit. Both are read-only in Kotlin,
 * so only parsing fills them.
 */
package app.model

import com.google.gson.annotations.SerializedName

open class BaseResponse {
    @SerializedName("status") val status: Int? = 0

    @SerializedName("message") val message: String = ""
}
