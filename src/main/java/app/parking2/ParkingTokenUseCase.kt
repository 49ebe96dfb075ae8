/*
 * Turns the repository's findItem Observable into a suspend call that resumes with the first
 * RecordInfo through ContinuationSubscriber, and cancelling the coroutine disposes the
 * subscription.
 */
package app.parking2

import app.data.ItemRepository
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import models.RecordInfo
import app.usecase.LoginUseCase

class ParkingTokenUseCase(private val repository: ItemRepository) : LoginUseCase<ParkingTokenUseCase.ParkingTokenParams?, RecordInfo?>(0) {
    override suspend operator fun invoke(params: ParkingTokenParams?): RecordInfo? {
        return suspendCancellableCoroutine({ continuation: CancellableContinuation<RecordInfo> ->
            repository.findItem(params!!.token)
                    .subscribe(ContinuationSubscriber(continuation))
        })
    }

    class ParkingTokenParams(val token: String)

    /** A car photo, JPEG as Base64, whose plate is read. */
    class Input(val b64: String)

    /**
     * Passes the Base64 photo text as the lookup token; an error from findItem, or an empty
     * stream, reaches the caller here as an exception.
     */
    suspend fun execute(input: Input): RecordInfo = invoke(ParkingTokenParams(input.b64))!!
}
