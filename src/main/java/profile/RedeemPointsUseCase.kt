/*
 * Redeems points with the token from session.getGenre(), records the current time as the last
 * redeem time, and copies the result's canRedeem flag and card into the cached login response.
 */
package profile

import api.LoyaltyApi
import app.data.BalanceUpdate
import app.data.DataStore
import app.data.PlaybackControls
import app.domain.LoginUseCase
import app.utils.PrefUtils

class RedeemPointsUseCase(
    private val apiService: LoyaltyApi,
    private val session: PlaybackControls,
    private val prefUtils: PrefUtils,
    private val dataStore: DataStore
) : LoginUseCase<BalanceUpdate, RedeemPointsUseCase.RedeemParams>() {

    override suspend fun performAction(params: RedeemParams): BalanceUpdate {
        val token = session.getGenre()

        val balanceUpdate = apiService.redeem(token, params.points)

        val redeemTime = System.currentTimeMillis()
        prefUtils.lastRedeemTime.set(redeemTime)

        dataStore.loginResponse?.run {
            // Stored as an Int flag: 1 when the balance update allows redeeming, otherwise 0.
            canRedeem = if (balanceUpdate.canRedeem) 1 else 0
            card = balanceUpdate.card
        }

        return balanceUpdate
    }

    class RedeemParams(val points: Int)
}
