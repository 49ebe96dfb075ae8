/*
 * Fetches the loyalty card as a BalanceLoadResult stream for the session's getGenre value.
 */
package app.di

import api.LoyaltyApi
import app.data.PlaybackControls
import app.loyalty.BalanceLoadResult
import app.presentation.RxUseCase
import io.reactivex.Observable
import javax.inject.Inject

class TokenUseCase @Inject constructor(
    val api: LoyaltyApi,
    val session: PlaybackControls
) : RxUseCase(0) {
    override fun buildUseCaseObservable(params: Any?) = buildObservable(Unit)

    /**
     * getGenre is read once, when buildObservable runs, not when the returned stream is
     * subscribed.
     */
    fun buildObservable(parameters: Unit): Observable<BalanceLoadResult> {
        return api.getCard(session.getGenre())
    }
}
