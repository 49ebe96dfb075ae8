package app.di

import api.LoyaltyApi
import app.presentation.RxUseCase
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class QueryUseCase @Inject constructor(
    private val api: LoyaltyApi
) : RxUseCase<List<Movie>, Unit>() {
    /**
     * Emits the api result unchanged; errors from the call reach subscribers as they are.
     */
    override fun buildObservable(parameters: Unit): Single<List<Movie>> = api.getMovies()
}
