/*
 * Streams the Cinema list from LoyaltyApi.getMovies whatever params are passed; the injectable
 * constructor lets Dagger supply the api.
 */
package app.di

import api.LoyaltyApi
import app.cinema.Cinema
import app.presentation.RxUseCase
import io.reactivex.Observable
import javax.inject.Inject

class QueryUseCase @Inject constructor(
    private val api: LoyaltyApi
) : RxUseCase(0) {
    override fun buildUseCaseObservable(params: Any?) = buildObservable(Unit)

    fun buildObservable(parameters: Unit): Observable<List<Cinema>> = api.getMovies()
}
