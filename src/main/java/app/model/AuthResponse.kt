/*
 * Holds the fields of an authentication reply as Gson maps them: status, message, access token and
 * verification code. Each one is nullable.
 */
package app.model

import com.google.gson.annotations.SerializedName

class AuthResponse {
    @SerializedName("status") var status: Int? = null

    @SerializedName("message") var message: String? = null

    @SerializedName("access_token") var accessToken: String? = null

    @SerializedName("verificationCode") var verificationCode: String? = null
}
