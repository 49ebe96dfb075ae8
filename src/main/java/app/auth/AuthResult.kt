package app.auth

import com.google.gson.annotations.SerializedName

/**
 * The shop settings (GET settings): the app version the shop asks for, whether that update is
 * forced, whether the member is signed in to the shop, and whether the RMV links are turned off.
 */
data class AuthResult(
    @SerializedName("version") val version: String? = null,
    @SerializedName("logged_in") val isAuthorized: Boolean? = null,
    @SerializedName("force_update") val forceUpdate: Boolean? = null,
    @SerializedName("disable_rmv") val disableRmv: Boolean? = null,
    @SerializedName("allow_shop") val allowShop: Boolean? = null,
    @SerializedName("allow_card_payment") val allowCardPayment: Boolean? = null
) {
    // Other names the screens read the same values by: the version as code, the sign-in flag as
    // loggedIn.
    val code: String? get() = version

    val loggedIn: Boolean? get() = isAuthorized

    /**
     * Keys missing from the reply stay null, and these checks count null as false.
     */
    fun shouldDisableRMV(): Boolean = disableRmv == true

    fun isUserLoggedIn(): Boolean = isAuthorized == true

    companion object {
        /**
         * copy() duplicates only the top level, but every field here is an immutable value, so the
         * copy stands alone.
         */
        fun copyOf(result: AuthResult): AuthResult = result.copy()
    }
}
