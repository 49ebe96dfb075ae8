package app.movies

import api.LoyaltyApi
import app.cinema.Cinema
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The cinema sections with their movies, as the loyalty server lists them. */
class GetMoviesSectionsUseCase(private val api: LoyaltyApi) {
    /**
     * blockingFirst() blocks its thread, hence the IO dispatcher. An empty stream throws instead
     * of returning.
     */
    suspend fun execute(params: Unit): List<Cinema> = withContext(Dispatchers.IO) { api.getMovies().blockingFirst() }
}
