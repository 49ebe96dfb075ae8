package app.loyalty

import network.BaseResponse

/**
 * canRedeem, card and profile keep public setters, unlike the other fields.
 */
class LoginResponse : BaseResponse() {
    @g7.b_2("Token")
    var token: String? = null
        private set

    @g7.b_2("CanRedeem")
    var canRedeem = 0

    @g7.b_2("CanCheckIn")
    private var canCheckIn = 0

    @g7.b_2("Card")
    var card: Balance? = null

    @g7.b_2("Profile")
    var profile: ProfileSnapshot? = null

    @g7.b_2("MinRedeem")
    var minRedeem = 0
        private set

    @g7.b_2("ParkingToken")
    var parkingToken: String? = null
        private set

    @g7.b_2("RedeemInterval")
    var redeemInterval = 0
        private set

    @g7.b_2("NewUser")
    private var newUser = 0
    /**
     * Any nonzero NewUser counts as new: 1 or 2 gives true, 0 gives false.
     */
    val isNewUser: Boolean
        get() = newUser != 0

    @g7.b_2("UpgradeRules")
    var upgradeRules: TierThresholds? = null
        private set
}
