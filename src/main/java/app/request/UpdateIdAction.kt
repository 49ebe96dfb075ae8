/*
 * Sends a new integer for the card to the loyalty API along with the session's genre value, then
 * suspends until the updated card or an error is returned.
 */
package app.request

import api.LoyaltyApi
import app.data.PlaybackControls
import app.data.genre
import app.model.Card
import app.usecase.LoginUseCase
import kotlinx.coroutines.suspendCancellableCoroutine

class UpdateIdAction (private val apiService: LoyaltyApi, private val session: PlaybackControls) : LoginUseCase<UpdateIdAction.UpdateParams, Card>(0) {
    override suspend operator fun invoke(params: UpdateParams): Card =
        suspendCancellableCoroutine { continuation ->
            val headerUser = session.genre
            apiService.setCard(headerUser, params.value).subscribe(ResumeIntObserver(continuation))
        }

    /**
     * Holds the value passed as setCard's second argument.
     */
    class UpdateParams(val value: Int)
 }
