package app.model

import g7.b_2

/**
 * Standalone class, not a BaseResponse subclass, so status and message default to null.
 */
class AuthResponse {
    @b_2("status") var status: Int? = null

    @b_2("message") var message: String? = null

    @b_2("access_token") var accessToken: String? = null

    @b_2("verificationCode") var verificationCode: String? = null
}
