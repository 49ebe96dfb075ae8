/*
 * Models the login answer that Gson reads from JSON, extending BaseResponse and nesting a Balance,
 * a ProfileSnapshot and TierThresholds under the Card, Profile and UpgradeRules keys.
 */
package app.loyalty

import app.model.BaseResponse

class LoginResponse : BaseResponse() {
    @com.google.gson.annotations.SerializedName("Token")
    var token: String? = null

    @com.google.gson.annotations.SerializedName("CanRedeem")
    var canRedeem = 0

    @com.google.gson.annotations.SerializedName("CanCheckIn")
    private var canCheckIn = 0

    @com.google.gson.annotations.SerializedName("Card")
    var card: Balance? = null

    @com.google.gson.annotations.SerializedName("Profile")
    var profile: ProfileSnapshot? = null

    @com.google.gson.annotations.SerializedName("MinRedeem")
    var minRedeem = 0
        private set

    @com.google.gson.annotations.SerializedName("ParkingToken")
    var parkingToken: String? = null
        private set

    @com.google.gson.annotations.SerializedName("RedeemInterval")
    var redeemInterval = 0
        private set

    /**
     * Holds the raw number, and isNewUser turns it into a flag: any non-zero value, such as 1 or
     * 2, reads as true, while 0 or a missing key reads as false.
     */
    @com.google.gson.annotations.SerializedName("NewUser")
    private var newUser = 0
    val isNewUser: Boolean
        get() = newUser != 0

    @com.google.gson.annotations.SerializedName("UpgradeRules")
    var upgradeRules: TierThresholds? = null
        private set
}
