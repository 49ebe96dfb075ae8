/*
 * Fetches a new card from the loyalty API using the session's genre value. It suspends until the
 * first emitted card or an error arrives, and cancelling the coroutine disposes the request.
 */
package app.request

import api.LoyaltyApi
import app.data.PlaybackControls
import app.data.genre
import app.model.Card
import app.usecase.LoginUseCase
import kotlinx.coroutines.suspendCancellableCoroutine

class FetchUserAction(private val apiService: LoyaltyApi, private val session: PlaybackControls) :
    LoginUseCase<Unit, Card>(0) {
    override suspend operator fun invoke(params: Unit): Card =
        suspendCancellableCoroutine { continuation ->
            val headerUser = session.genre
            apiService.getNewCard(headerUser).subscribe(ResumeObserver(continuation))
        }
}
