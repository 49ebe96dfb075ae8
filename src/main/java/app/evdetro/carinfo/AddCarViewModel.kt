/*
 * Holds the add-car screen's state as three observable resources, one each for the country list,
 * car info read from a photo and the save result. Each load sets LOADING, runs a use case in
 * viewModelScope and then sets SUCCESS or ERROR. Saving is handed to SaveCarInfoExecutor, which
 * writes back into saveState. An error mapped to code 103 sends the user to the splash screen
 * instead of setting an error state.
 */
package app.evdetro.carinfo

import androidx.lifecycle.viewModelScope
import viewmodel.BaseViewModel
import app.resource.Resource
import app.resource.ResourceLiveData
import app.resource.ResourceStatus
import app.parking2.ParkingTokenUseCase as GetCarInfoFromImageUseCase
import app.domain.GetCountriesUseCase
import app.parking2.PlateRegistrationUseCase as SaveCarInfoUseCase
import models.NamedValue
import models.RecordInfo
import app.utils.PrefUtils
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

class AddCarViewModel(
    val getCountriesUseCase: GetCountriesUseCase,
    val getCarInfoFromImageUseCase: GetCarInfoFromImageUseCase,
    val saveCarInfoUseCase: SaveCarInfoUseCase,
    val prefUtils: PrefUtils
) : BaseViewModel() {
    val countriesState: ResourceLiveData<Resource<List<NamedValue>>> = ResourceLiveData()
    val carInfoState: ResourceLiveData<Resource<RecordInfo>> = ResourceLiveData()
    val saveState: ResourceLiveData<Resource<String>> = ResourceLiveData()

    /**
     * Registers the car: its plate, its type (sent as the region the car's name is made of) and the
     * plate's country, the picked one or Lebanon (+961). The photo only fills the form.
     */
    fun saveCar(plateNumber: String?, carType: String?, photo: android.net.Uri?, countryId: String? = null) {
        // An explicit countryId wins; otherwise the loaded country described as "+961" is used,
        // and if the list is not loaded yet or has no match, the result is "".
        val country = countryId ?: countriesState.value?.data?.firstOrNull { it.description == "+961" }?.id.orEmpty()
        // Null plate or type become "" and both are trimmed, so " AB 123 " is sent as "AB 123";
        // the photo is not used here.
        val input = SaveCarInfoUseCase.Input(plateNumber.orEmpty().trim(), country, carType.orEmpty().trim())
        viewModelScope.launch { SaveCarInfoExecutor(this@AddCarViewModel, input, saveCarInfoUseCase)() }
    }

    fun getCountries() {
        viewModelScope.launch {
            runCatching {
                // LOADING is set inside runCatching, so a failure at any step still lands in
                // onFailure.
                countriesState.value = Resource(ResourceStatus.LOADING)
                val response = getCountriesUseCase.execute(Unit)
                val items = response.map { NamedValue(it.countryName, it.countryId, it.phoneCode) }
                countriesState.value = Resource(ResourceStatus.SUCCESS, items)
            }.onFailure {
                // runCatching would otherwise swallow coroutine cancellation, so it is rethrown to
                // let viewModelScope cancel normally.
                if (it is CancellationException) throw it
                val e = exceptionMapper().map(it)
                // With code 103 the state stays at LOADING while navigation leaves the screen.
                if (e.code == 103) {
                    splashNavigator().navigateToSplash()
                } else {
                    countriesState.value = Resource(
                        status = ResourceStatus.ERROR,
                        message = e.message,
                        action = CountriesActionReference(0, this@AddCarViewModel)
                    )
                }
            }
        }
    }
}
