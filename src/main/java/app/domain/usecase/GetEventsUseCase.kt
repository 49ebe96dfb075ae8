package app.domain.usecase

import api.LoyaltyApi
import app.cinema.Banner
import app.data.PlaybackControls
import app.data.genre
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The mall's current events (not the archive) for the signed-in member. */
class GetEventsUseCase(private val api: LoyaltyApi, private val session: PlaybackControls) {
    /**
     * blockingFirst waits for the first emission, so the call runs on the IO dispatcher and any
     * later emissions are ignored.
     */
    suspend operator fun invoke(params: Unit): List<Banner> =
        withContext(Dispatchers.IO) { api.getEvents(session.genre, CURRENT).blockingFirst() }

    companion object {
        /** Archive=0 asks for the events still running. */
        private const val CURRENT = 0
    }
}
