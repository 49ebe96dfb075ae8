/*
 * Loads offer banners into a resource live data. A LOADING resource is set before the use case
 * runs and a SUCCESS resource after it. A failure is passed through the error mapper into an ERROR
 * resource whose retry callback calls getOffers again.
 */
package app.ui2

import androidx.lifecycle.viewModelScope
import app.resource.Resource
import app.resource.ResourceLiveData
import app.resource.ResourceStatus
import viewmodel.BaseViewModel
import app.cinema.Banner
import app.domain.usecase.GetOffersUseCase
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch

class OffersViewModel(private val getOffersUseCase: GetOffersUseCase) : BaseViewModel() {
    val offers = ResourceLiveData<Resource<List<Banner>>>()

    fun getOffers() {
        viewModelScope.launch {
            // Error code 103 goes to the splash navigator instead of an error resource
            val navigateToNetworkIfNoConnection = true
            try {
                offers.setValue(Resource(ResourceStatus.LOADING))
                offers.setValue(Resource(ResourceStatus.SUCCESS, getOffersUseCase(Unit)))
            } catch (throwable: Throwable) {
                // Cancellation is rethrown so that a cleared view model stops the coroutine rather
                // than setting an error resource.
                if (throwable is CancellationException) throw throwable
                errorMapper.map(throwable).run {
                    if (navigateToNetworkIfNoConnection) {
                        // With code 103, no error resource is set on offers.
                        if (code == 103) splashNavigator.navigateToSplash()
                        else offers.setValue(Resource(ResourceStatus.ERROR, null, message, ::getOffers, null))
                    } else offers.setValue(Resource(ResourceStatus.ERROR, null, message, ::getOffers, null))
                }
            }
        }
    }
}
