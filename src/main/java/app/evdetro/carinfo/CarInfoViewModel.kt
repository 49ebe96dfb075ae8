package app.evdetro.carinfo

import androidx.lifecycle.viewModelScope
import app.resource.Resource
import app.resource.ResourceLiveData
import viewmodel.BaseViewModel
import app.data.PlaybackControls
import app.domain.DeleteCarUseCase
import app.domain.GetCarsInfoUseCase
import kotlinx.coroutines.launch
import models.RecordInfo

/**
 * Jobs read the use cases and state holders through this view model, so those members stay public.
 */
class CarInfoViewModel(
    val getCarsInfoUseCase: GetCarsInfoUseCase,
    val deleteCarUseCase: DeleteCarUseCase,
    val session: PlaybackControls
) : BaseViewModel() {

    var currentCar: RecordInfo? = null
    val carInfoState = ResourceLiveData<Resource<RecordInfo>>()
    val deleteResultState = ResourceLiveData<Resource<Pair<String, Map<String, String>>>>()
    val messageState = ResourceLiveData<Resource<String>>()

    fun getCarInfo() {
        // Runs in viewModelScope, so a load still running is cancelled when the view model is
        // cleared.
        viewModelScope.launch {
            GetCarInfoJob(this@CarInfoViewModel).run()
        }
    }
}
