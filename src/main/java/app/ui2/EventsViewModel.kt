/*
 * Loads event banners into a resource live data. A LOADING resource is set first, then a SUCCESS
 * resource with the use case result. On failure, the mapped error becomes an ERROR resource whose
 * retry callback calls getEvents again.
 */
package app.ui2

import androidx.lifecycle.viewModelScope
import app.resource.Resource
import app.resource.ResourceLiveData
import app.resource.ResourceStatus
import viewmodel.BaseViewModel
import app.cinema.Banner
import app.domain.usecase.GetEventsUseCase
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch

class EventsViewModel(private val getEventsUseCase: GetEventsUseCase) : BaseViewModel() {
    val events = ResourceLiveData<Resource<List<Banner>>>()

    fun getEvents() {
        viewModelScope.launch {
            // Error code 103 goes to the splash navigator instead of an error resource
            val navigateToNetworkIfNoConnection = true
            try {
                events.setValue(Resource(ResourceStatus.LOADING))
                events.setValue(Resource(ResourceStatus.SUCCESS, getEventsUseCase(Unit)))
            } catch (throwable: Throwable) {
                // Cancellation is rethrown so that a cleared view model stops the coroutine rather
                // than setting an error resource.
                if (throwable is CancellationException) throw throwable
                errorMapper.map(throwable).run {
                    if (navigateToNetworkIfNoConnection) {
                        // With code 103, no error resource is set on events.
                        if (code == 103) splashNavigator.navigateToSplash()
                        else events.setValue(Resource(ResourceStatus.ERROR, null, message, ::getEvents, null))
                    } else events.setValue(Resource(ResourceStatus.ERROR, null, message, ::getEvents, null))
                }
            }
        }
    }
}
