/*
 * Gson-populated loyalty card record. Each field keeps its declared default, 0 or null, when its
 * key is missing, and the public properties can only be read from outside.
 */
package app.cinema

import com.google.gson.annotations.SerializedName

class LoyaltyCard  {
    @field:SerializedName("CardId")
    var cardId = 0
        private set

    @field:SerializedName("CardType")
    var cardType: String? = null
        private set

    @field:SerializedName("RemainingBalance")
    var remainingBalance = 0
        private set

    @field:SerializedName("DateIssue")
    var dateIssue: Long = 0
        private set

    @field:SerializedName("DateExpiry")
    var dateExpiry: Long = 0
        private set
    /**
     * Gson fills the display type, the initial balance and the card type, but this class gives
     * them no accessor.
     */
    @field:SerializedName("CardDisplayType")
    private var cardDisplayType: String? = null

    @field:SerializedName("InitialBalance")
    private var initialBalance = 0

    @field:SerializedName("LoyaltyCardType")
    private var loyaltyCardType: String? = null

    @field:SerializedName("Currency")
    var currency: String? = null
        private set
}
