/*
 * Holds the car-info screen's state in three resource holders that the screen observes and
 * coroutine jobs fill in. getCarInfo runs GetCarInfoJob, which loads the car list and publishes
 * the first car. The deleteCarJob extension writes its outcome to messageState. getPaymentCard
 * writes a URL and header-map pair to deleteResultState.
 */
package app.evdetro.carinfo

import androidx.lifecycle.viewModelScope
import app.resource.Resource
import app.resource.ResourceLiveData
import app.resource.ResourceStatus
import viewmodel.BaseViewModel
import app.data.PlaybackControls
import app.parking2.DeleteCarUseCase
import app.parking2.GetCarsInfoUseCase
import kotlinx.coroutines.launch
import models.RecordInfo

class CarInfoViewModel(
    val getCarsInfoUseCase: GetCarsInfoUseCase,
    val deleteCarUseCase: DeleteCarUseCase,
    val session: PlaybackControls
) : BaseViewModel() {

    /**
     * Set only by GetCarInfoJob, to the first car of the loaded list, and null before the first
     * load finishes.
     */
    var currentCar: RecordInfo? = null
    val carInfoState = ResourceLiveData<Resource<RecordInfo>>()
    val deleteResultState = ResourceLiveData<Resource<Pair<String, Map<String, String>>>>()
    val messageState = ResourceLiveData<Resource<String>>()

    // The names the car-info screen reads: the car, its payment-card page and the delete result.
    val carInfo get() = carInfoState
    val paymentCard get() = deleteResultState
    val cardStatus get() = messageState

    /** The page where the car's payment card is added, with the headers it needs. */
    fun getPaymentCard() {
        viewModelScope.launch {
            deleteResultState.value = Resource(ResourceStatus.LOADING)
            val url = getCarsInfoUseCase.repository.paymentUrl()
            // A blank URL becomes an error through exceptionMapper, so the screen gets the same
            // message format as other failures. Otherwise the URL is paired with the repository
            // headers.
            deleteResultState.value = if (url.isEmpty()) Resource(ResourceStatus.ERROR, message = exceptionMapper().map(IllegalStateException("No payment page")).message)
            else Resource(ResourceStatus.SUCCESS, url to getCarsInfoUseCase.repository.headers())
        }
    }

    fun getCarInfo() {
        viewModelScope.launch {
            GetCarInfoJob(this@CarInfoViewModel).run()
        }
    }
}
