package app.cinema

import g7.b_2

/**
 * Filled from JSON only; numeric fields default to 0 when absent.
 */
class LoyaltyCard  {
    @field:b_2("CardId")
    var cardId = 0
        private set

    @field:b_2("CardType")
    var cardType: String? = null
        private set

    @field:b_2("RemainingBalance")
    var remainingBalance = 0
        private set

    @field:b_2("DateIssue")
    var dateIssue: Long = 0
        private set

    @field:b_2("DateExpiry")
    var dateExpiry: Long = 0
        private set
    /**
     * Present only for deserialization; no accessor exposes it.
     */
    @field:b_2("CardDisplayType")
    private var cardDisplayType: String? = null

    @field:b_2("InitialBalance")
    private var initialBalance = 0

    @field:b_2("LoyaltyCardType")
    private var loyaltyCardType: String? = null

    @field:b_2("Currency")
    var currency: String? = null
        private set
}
