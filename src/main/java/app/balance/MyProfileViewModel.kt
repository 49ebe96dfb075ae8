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

/**
 * Holds profile fields between loading and saving. updateProfileCoroutine reads the date and
 * address fields, so getProfile must have succeeded first or they are sent as null.
 */
class MyProfileViewModel(
    val getProfileUseCase: GetProfileUseCase,
    val getAddressCitiesUseCase: GetAddressCitiesUseCase,
    val setProfileUseCase: SetProfileUseCase,
    updateSessionUseCase: UpdateSessionUseCase
) : BaseViewModel() {

    private val usDateFormat by lazy { SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH) }
    private val dayFirstDateFormat: SimpleDateFormat by lazy { SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH) }

    val profileState = ResourceLiveData<Resource<ProfileSnapshot>>()
    val citiesState = ResourceLiveData<Resource<List<String>>>()
    val updateState = ResourceLiveData<Resource<Unit>>()

    var usDateOfBirth: String? = null
    var euDateOfBirth: String? = null
    var streetAddress: String? = null
    var city: String? = null
    var state: String? = null
    var zipCode: String? = null
    var country: String? = null
    /**
     * Null when there is no street, even if other parts exist. Missing parts after the street
     * print as "null", e.g. "1 Main St, null, CA, 90210, US".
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
                snapshot.getSnapshot().birthDate()?.let {
                    val cal = Calendar.getInstance()
                    // The birth date arrives in seconds, and Calendar wants milliseconds, e.g.
                    // 946684800 becomes 946684800000.
                    cal.timeInMillis = it.toLong() * 1000
                    usDateOfBirth = usDateFormat.format(cal.time)
                    euDateOfBirth = dayFirstDateFormat.format(cal.time)
                } ?: run {
                    usDateOfBirth = ""
                    euDateOfBirth = ""
                }
                streetAddress = snapshot.getSnapshot().street()
                city = snapshot.getSnapshot().city()
                state = snapshot.getSnapshot().state()
                zipCode = snapshot.getSnapshot().zipCode()
                country = snapshot.getSnapshot().country()
                profileState.value = Resource.success(snapshot)
            } catch (e: Throwable) {
                // Cancellation is rethrown so the coroutine stops and it is not shown as an error.
                if (e is CancellationException) throw e

                val exception = exceptionMapper().map(e)

                // Code 103 sends the user to the splash screen instead of showing an error.
                if (exception.code == 103) {
                    navigator().navigateToSplash()
                } else {
                    profileState.value = Resource.error(
                        exception.msg,
                        retry = ::getProfile
                    )
                }
            }
        }
    }

}
