/*
 * Sends the edited profile through setProfileUseCase and reports loading, then success or a mapped
 * error, in updateState. Names, birth date and phone come from the arguments. Gender, email,
 * marital status and the address parts come from the view model's fields, with null sent as empty
 * text.
 */
package app.balance

import app.resource.Resource

import java.util.concurrent.CancellationException
import profile.SetProfileUseCase

suspend fun MyProfileViewModel.updateProfileCoroutine(
    firstName: String,
    lastName: String,
    birthDate: String,
    birthDateHint: String,
    countryCode: String,
    mobileNumber: String,
    isChanged: Boolean
) {

    try {
        updateState.value = Resource.loading()

        // The phone is the country code and number joined with no separator; for example, "44" and
        // "7000" give "447000". state and zipCode are sent as building and floor.
        setProfileUseCase(
            SetProfileUseCase.SetProfileParams(
                gender = gender.orEmpty(),
                firstName = firstName,
                lastName = lastName,
                email = email.orEmpty(),
                mobileNumber = "$countryCode$mobileNumber",
                dateOfBirth = birthDate,
                maritalStatus = maritalStatus.orEmpty(),
                country = country.orEmpty(),
                city = city.orEmpty(),
                street = streetAddress.orEmpty(),
                building = state.orEmpty(),
                floor = zipCode.orEmpty(),
                isRefreshRequired = isChanged
            )
        )

        updateState.value = Resource.success(Unit)

    } catch (e: Throwable) {

        if (e is CancellationException) throw e

        val exception = exceptionMapper().map(e)

        // Code 103 goes to the splash screen and leaves updateState at loading.
        if (exception.code == 103) {
            navigator().navigateToSplash()
        } else {
            updateState.value = Resource.error(exception.msg)
        }
    }
}
