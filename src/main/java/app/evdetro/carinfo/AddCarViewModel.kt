package app.evdetro.carinfo

import androidx.lifecycle.viewModelScope
import viewmodel.BaseViewModel
import app.resource.Resource
import app.resource.ResourceLiveData
import app.resource.ResourceStatus
import app.domain.GetCarInfoFromImageUseCase
import app.domain.GetCountriesUseCase
import app.domain.SaveCarInfoUseCase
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

    fun getCountries() {
        viewModelScope.launch {
            runCatching {
                // LOADING is posted before the call so observers can show progress.
                countriesState.value = Resource(ResourceStatus.LOADING)
                val response = getCountriesUseCase.execute(Unit)
                // Each country is mapped to NamedValue in the order name, id, phone code.
                val items = response.map { NamedValue(it.countryName, it.countryId, it.phoneCode) }
                countriesState.value = Resource(ResourceStatus.SUCCESS, items)
            }.onFailure {
                // Cancellation is rethrown so a cleared view model does not post an error.
                if (it is CancellationException) throw it
                val e = exceptionMapper().map(it)
                // Code 103 leaves the state at LOADING and goes to the splash screen.
                if (e.code == 103) {
                    splashNavigator().navigateToSplash()
                } else {
                    countriesState.value = Resource(
                        status = ResourceStatus.ERROR,
                        message = e.message,
                        retryAction = CountriesActionReference(0, this@AddCarViewModel)
                    )
                }
            }
        }
    }
}
