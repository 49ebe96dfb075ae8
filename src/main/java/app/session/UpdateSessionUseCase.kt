package app.session

import api.LoyaltyApi
import app.data.DataStore
import app.data.PlaybackControls
import app.loyalty.LoginResponse

/**
 * Logs the stored member in again (Login with the access token and the push subscription id) and
 * keeps what comes back: the login response in the data store; a renewed token, the parking token
 * and the member's full name in the session.
 */
class UpdateSessionUseCase(
    private val api: LoyaltyApi,
    private val session: PlaybackControls,
    private val dataStore: DataStore
) {

    /**
     * The same as execute.
     */
    suspend operator fun invoke(params: Params): LoginResponse = execute(params)

    suspend fun execute(params: Params): LoginResponse {
        val response = api.login(session.getGenre(), session.getUrl())
        // The response is stored before any session field changes.
        dataStore.loginResponse = response
        // A null or empty token keeps the current one.
        response.token?.takeIf { it.isNotEmpty() }?.let { session.setGenre(it) }
        // A missing parking token clears the path to an empty string.
        session.setPath(response.parkingToken.orEmpty())
        // A missing part becomes empty, so first name "X" with no last name gives "X " with a
        // trailing space.
        response.profile?.let { session.setAlbum("${it.firstName ?: ""} ${it.lastName ?: ""}") }
        return response
    }

    /**
     * Every caller passes updateBadge = false.
     */
    class Params(val updateBadge: Boolean)
}
