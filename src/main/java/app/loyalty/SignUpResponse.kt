package app.loyalty

import app.model.BaseResponse
import com.google.gson.annotations.SerializedName

/**
 * Reply of SignUp; the registration token is sent back with the PIN to Verify.
 */
class SignUpResponse : BaseResponse() {
    /**
     * Null when the key is absent, so check it before sending it on with the PIN.
     */
    @SerializedName("RegistrationToken")
    val registrationToken: String? = null
}
