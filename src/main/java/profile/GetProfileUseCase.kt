/*
 * Loads the profile with the token from session.getGenre(), suspending on the Rx call until
 * ResumingSingleObserver resumes, then saves its parkingToken through setPath and the profile into
 * the cached login response.
 */
package profile

import api.LoyaltyApi
import app.data.DataStore
import app.data.PlaybackControls
import app.loyalty.ProfileSnapshotProvider
import app.domain.LoginUseCase
import kotlinx.coroutines.suspendCancellableCoroutine

class GetProfileUseCase(
    private val apiService: LoyaltyApi,
    private val session: PlaybackControls,
    private val dataStore: DataStore
) : LoginUseCase<ProfileSnapshotProvider, Unit>() {

    override suspend fun performAction(params: Unit): ProfileSnapshotProvider {
        val token = session.getGenre()
        // An API error is rethrown here, so neither session nor dataStore is updated.
        val result = suspendCancellableCoroutine<ProfileSnapshotProvider> { continuation ->
            apiService.getProfile(token)
                .subscribe(ResumingSingleObserver(continuation))
        }

        // from profile data
        val profile = result.profile

        profile.parkingToken.also {
            session.setPath(it.orEmpty())
        }

        dataStore.loginResponse?.profile = profile
        return result
    }
}
