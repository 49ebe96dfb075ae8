/*
 * Holds the profile screen's state: it loads the profile, loads the city list and saves edits. The
 * profile goes into ResourceLiveData and also into plain editable fields. A save reads the birth
 * date and address parts from fields that only getProfile fills, along with gender, email and
 * marital status, so a load should come first. Each load and save runs in viewModelScope and
 * reports loading, then success or a mapped error; code 103 navigates to the splash screen
 * instead. Several properties are aliases that expose the same state under the names the profile
 * screen uses.
 */
package app.balance

import app.resource.Resource
import app.resource.ResourceLiveData

import androidx.lifecycle.viewModelScope
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch
import profile.GetAddressCitiesUseCase
import profile.GetProfileUseCase
import profile.SetProfileUseCase
import viewmodel.BaseViewModel
import app.loyalty.ProfileSnapshotProvider

class MyProfileViewModel(
    val getProfileUseCase: GetProfileUseCase,
    val getAddressCitiesUseCase: GetAddressCitiesUseCase,
    val setProfileUseCase: SetProfileUseCase,
    updateSessionUseCase: UpdateSessionUseCase
) : BaseViewModel() {

    /**
     * Month-first pattern; the text it produces is the birth date sent on save.
     */
    private val usDateFormat by lazy { SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH) }
    /**
     * Day-first pattern for display; it formats the same instant as usDateFormat.
     */
    private val dayFirstDateFormat: SimpleDateFormat by lazy { SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH) }

    val profileState = ResourceLiveData<Resource<ProfileSnapshotProvider>>()
    val citiesState = ResourceLiveData<Resource<List<String>>>()
    val updateState = ResourceLiveData<Resource<Unit>>()

    /**
     * Month-first birth date text. It becomes empty rather than null once a loaded profile has no
     * birth date, and it is sent as dateOfBirth on save.
     */
    var usDateOfBirth: String? = null
    var euDateOfBirth: String? = null
    var streetAddress: String? = null
    var city: String? = null
    var state: String? = null
    var zipCode: String? = null
    var country: String? = null
    /**
     * Null when streetAddress is null; otherwise street, city, state, zip code and country are
     * joined with ", " in that order.
     */
    val fullAddress get() = streetAddress?.let {
        listOf(it, city, state, zipCode, country).joinToString(", ")
    }

    fun getProfile() {
        viewModelScope.launch {

            try {
                profileState.value = Resource.loading()
                val snapshot = getProfileUseCase(Unit)

                // transform date format and publish
                snapshot.profile.dateOfBirth?.let {
                    val cal = Calendar.getInstance()
                    // The stored value is read as seconds since the epoch and scaled to
                    // milliseconds. For example, 86400 becomes 86,400,000 ms, one day after the
                    // epoch.
                    cal.timeInMillis = it.toLong() * 1000
                    usDateOfBirth = usDateFormat.format(cal.time)
                    euDateOfBirth = dayFirstDateFormat.format(cal.time)
                } ?: run {
                    // A missing birth date clears both texts to empty strings, so a later save
                    // does not send a value left from an earlier load.
                    usDateOfBirth = ""
                    euDateOfBirth = ""
                }
                streetAddress = snapshot.profile.street
                city = snapshot.profile.city
                // The profile's building and floor are held in state and zipCode.
                // updateProfileCoroutine writes them back as building and floor, so they
                // round-trip unchanged.
                state = snapshot.profile.building
                zipCode = snapshot.profile.floor
                country = snapshot.profile.country
                firstName = snapshot.profile.firstName
                familyName = snapshot.profile.lastName
                email = snapshot.profile.email
                gender = snapshot.profile.gender
                maritalStatus = snapshot.profile.maritalStatus
                profileState.value = Resource.success(snapshot)
            } catch (e: Throwable) {
                if (e is CancellationException) throw e

                val exception = exceptionMapper().map(e)

                if (exception.code == 103) {
                    navigator().navigateToSplash()
                } else {
                    // Unlike the city and save errors, this error carries getProfile as its retry
                    // action.
                    profileState.value = Resource.error(
                        exception.msg,
                        retry = ::getProfile
                    )
                }
            }
        }
    }

    /** The names the profile screen uses for the same state. */
    val profile get() = profileState
    /**
     * Aliases only: actionItemResource is the save state and validateResource is the city-list
     * state, not separate streams.
     */
    val actionItemResource get() = updateState
    val validateResource get() = citiesState
    val displayDateFormat get() = dayFirstDateFormat
    val requestDateFormat get() = usDateFormat
    val birthDateEu get() = euDateOfBirth
    /**
     * Writing dateOfBirthText or dateOfBirthValue changes the same fields a save reads, so the
     * screen can edit the birth date before calling updateProfile.
     */
    var dateOfBirthText: String?
        get() = euDateOfBirth
        set(value) { euDateOfBirth = value }
    var dateOfBirthValue: String?
        get() = usDateOfBirth
        set(value) { usDateOfBirth = value }
    /**
     * Filled by getProfile and by the registration save. updateProfileCoroutine reads gender,
     * email and maritalStatus from here, sending empty text when they are null.
     */
    var firstName: String? = null
    var familyName: String? = null
    var email: String? = null
    var gender: String? = null
    var maritalStatus: String? = null

    /** The street, as the address picker reads it. */
    val street: String? get() = streetAddress

    fun loadProfile() = getProfile()

    fun citiesForAddressUpdate() {
        // Each call launches a new load without cancelling an earlier one, so whichever finishes
        // last sets citiesState.
        viewModelScope.launch { citiesForAddressCoroutine() }
    }

    /**
     * The registration form's save (ReportCallback): gender, names, mobile number, e-mail and marital
     * status; a save from registration refreshes the session.
     */
    fun updateProfile(gender: String, firstName: String, lastName: String, mobileNumber: String, email: String, maritalStatus: String, isRefreshRequired: Boolean) {
        this.gender = gender
        this.email = email
        this.maritalStatus = maritalStatus
        // The country code is passed as empty text, so the mobile number is sent exactly as given.
        updateProfile(firstName, lastName, "", mobileNumber, isRefreshRequired)
    }

    /**
     * Saves the form; gender, email and marital status come from the fields set by the screen,
     * the address parts from the loaded profile.
     */
    fun updateProfile(firstName: String, lastName: String, countryCode: String, mobileNumber: String, isChanged: Boolean) {
        viewModelScope.launch {
            // The month-first text is what gets sent as the birth date, and it is empty when never
            // set.
            updateProfileCoroutine(firstName, lastName, usDateOfBirth.orEmpty(), euDateOfBirth.orEmpty(), countryCode, mobileNumber, isChanged)
        }
    }
}
