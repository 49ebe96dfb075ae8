/*
 * Asks the loyalty API for offers matching the session's genre, on the IO dispatcher, and blocks
 * that thread until the first emitted list arrives.
 */
package app.domain.usecase

import api.LoyaltyApi
import app.cinema.Banner
import app.data.PlaybackControls
import app.data.genre
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The offers running for the signed-in member. */
class GetOffersUseCase(private val api: LoyaltyApi, private val session: PlaybackControls) {
    suspend operator fun invoke(params: Unit): List<Banner> =
        withContext(Dispatchers.IO) { api.getOffers(session.genre).blockingFirst() }
}
