package app.movies

import api.LoyaltyApi
import app.cinema.Movie
import app.cinema.ShowTimes

/** A movie's show times at the three cinemas; a cinema that does not show it sends an empty id. */
class GetMovieShowtimesUseCase(private val api: LoyaltyApi) {
    /**
     * A null id becomes an empty string, so all three ids are always sent.
     */
    suspend fun execute(params: Movie): ShowTimes = api.getMovieShowTimes(
        params.movieIdAchrafieh.orEmpty(),
        params.movieIdDbayeh.orEmpty(),
        params.movieIdVerdun.orEmpty()
    )
}
