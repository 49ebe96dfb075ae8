/*
 * Sends the edited profile fields to the loyalty API and suspends until the reactive call
 * finishes. It then copies the returned profile into the stored login response and sets the
 * session's full name. If isRefreshRequired is set, it runs UpdateSessionUseCase. Otherwise it
 * sets the session's path and title itself, and fetches a customer token for the title only when
 * the stored auth result says the user is logged in. The API response is returned unchanged.
 */
package profile

import usecase.LoginUseCase
import storage.DataStore
import app.loyalty.ProfileSnapshotProvider
import api.LoyaltyApi
import app.data.PlaybackControls
import app.data.title
import app.data.path
import app.data.album
import app.data.genre
import app.shop2.CheckoutTokenUseCase
import java.util.concurrent.CancellationException
import app.session.UpdateSessionUseCase
import kotlinx.coroutines.suspendCancellableCoroutine

class SetProfileUseCase(
    private val apiService: LoyaltyApi,
    private val session: PlaybackControls,
    private val dataStore: DataStore,
    private val updateSessionUseCase: UpdateSessionUseCase,
    private val getCustomerTokenUseCase: CheckoutTokenUseCase
) : LoginUseCase<ProfileSnapshotProvider, SetProfileUseCase.SetProfileParams>(0) {
    override suspend fun performAction(parameter: SetProfileParams): ProfileSnapshotProvider {
        // The value of session.genre is passed as the first argument to setProfile.
        val token = session.genre
        val response = suspendCancellableCoroutine<ProfileSnapshotProvider> { continuation ->
            apiService.setProfile(
                token, parameter.gender, parameter.firstName, parameter.lastName, parameter.email,
                parameter.mobileNumber, parameter.dateOfBirth, parameter.maritalStatus, parameter.country,
                parameter.city, parameter.street, parameter.building, parameter.floor
            ).subscribe(ResumingSingleObserver(continuation))
        }

        response.profile.let {
            dataStore.loginResponse?.profile = it
            // A null name part becomes empty, so firstName "A" with a null lastName gives "A "
            // with a trailing space.
            val fullName = "${(it.firstName ?: "")} ${(it.lastName ?: "")}"
            session.album = fullName

            if (parameter.isRefreshRequired) {
                updateSessionUseCase.execute(UpdateSessionUseCase.Params(updateBadge = false))
            } else {
                // A null parkingToken is stored as an empty string.
                session.path = it.parkingToken ?: ""
                dataStore.loginResponse?.profile = it

                // A loggedIn value of null or false gives an empty title without calling the token
                // use case.
                session.title =
                    if (dataStore.authResult?.loggedIn == true)
                        try {
                            suspendCancellableCoroutine { c -> getCustomerTokenUseCase.buildObservable(Unit).subscribe(ResumingSingleObserver(c)) }
                        } catch (exception: Exception) {
                            // Any other failure leaves the title empty. Cancellation is rethrown
                            // so the coroutine still cancels.
                            if (exception is CancellationException) throw exception
                            ""
                        } else ""
            }
        }
        return response
    }

    class SetProfileParams(
        val gender: String,
        val firstName: String,
        val lastName: String,
        val email: String,
        val mobileNumber: String,
        val dateOfBirth: String,
        val maritalStatus: String,
        val country: String,
        val city: String,
        val street: String,
        val building: String,
        val floor: String,
        val isRefreshRequired: Boolean = false
    )

}
