package app.data

import app.auth.AuthResult
import app.cinema.Movie
import app.loyalty.AboutResponse
import app.loyalty.LoginResponse

/**
 * What the running app keeps in memory: the latest shop settings, the signed-in member's login
 * response, and the last loaded about content and movie lists.
 */
class DataStore {
    /**
     * Null until shop settings arrive. session reads this same field, so both names always agree.
     */
    var authResult: AuthResult? = null

    /** The shop settings under the name the home screen reads them by (signed-in check). */
    val session: AuthResult? get() = authResult

    var loginResponse: LoginResponse? = null

    var aboutResponse: AboutResponse? = null

    var movies: List<Movie>? = null

    var cinemaMovies: List<Movie>? = null
}
