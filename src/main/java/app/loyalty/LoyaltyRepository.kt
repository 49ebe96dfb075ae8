package app.loyalty

import api.LoyaltyApi

/**
 * The loyalty offers of the member, read with the loyalty access token.
 */
class LoyaltyRepository(private val api: LoyaltyApi) {
    fun getOffers(accessToken: String) = api.getOffers(accessToken)
}
