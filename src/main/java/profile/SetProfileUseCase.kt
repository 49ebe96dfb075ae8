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

class SetProfileUseCase(
    private val apiService: LoyaltyApi,
    private val session: PlaybackControls,
    private val dataStore: DataStore,
    private val updateSessionUseCase: UpdateSessionUseCase,
    private val getCustomerTokenUseCase: CheckoutTokenUseCase
) : LoginUseCase<ProfileSnapshotProvider, SetProfileUseCase.SetProfileParams>(0) {
    override suspend fun performAction(parameter: SetProfileParams): ProfileSnapshotProvider {
        // The current session value is sent as the token for the profile request.
        val token = session.genre
        val response = apiService.setProfile(
            token = token,
            firstName = parameter.firstName,
            lastName = parameter.lastName,
            email = parameter.email,
            phone = parameter.phone,
            birthdate = parameter.birthDate,
            gender = parameter.gender,
            country = parameter.country,
            city = parameter.city,
            address = parameter.address,
            zipCode = parameter.postalCode,
            language = parameter.language,
            nickname = parameter.nickname
        ).await()

        response.profile.let {
            // The cached login response is updated only if one exists; with none this does
            // nothing.
            dataStore.loginResponse?.updateProfile(it)
            // Missing names become empty strings, so a profile with neither name yields a single
            // space.
            val fullName = "${(it.firstName ?: "")} ${(it.lastName ?: "")}"
            session.album = fullName

            // When a refresh is required the session update runs instead of setting the photo path
            // and checkout token here.
            if (parameter.isRefreshRequired) {
                updateSessionUseCase.execute(UpdateSessionUseCase.Params(updateBadge = false))
            } else {
                session.path = it.parkingToken ?: ""
                dataStore.loginResponse?.updateProfile(it)

                // The checkout token is loaded only for a logged-in user; otherwise the title is
                // cleared to empty.
                session.title =
                    if (dataStore.authResult?.loggedIn == true)
                        try {
                            getCustomerTokenUseCase.loadCheckoutToken(Unit).await()
                        } catch (exception: Exception) {
                            // Cancellation is rethrown so the coroutine still cancels; any other
                            // failure leaves the title empty instead of failing the profile
                            // update.
                            if (exception is CancellationException) throw exception
                            ""
                        } else ""
            }
        }
        return response
    }

    class SetProfileParams(
        val firstName: String,
        val lastName: String,
        val email: String,
        val phone: String,
        val birthDate: String,
        val gender: String,
        val country: String,
        val city: String,
        val address: String,
        val postalCode: String,
        val language: String,
        val nickname: String,
        val isRefreshRequired: Boolean = false
    )

}
