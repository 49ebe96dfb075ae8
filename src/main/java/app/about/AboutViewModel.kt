package app.about

import androidx.lifecycle.MutableLiveData
import app.error.ApiExceptionMapper
import response.AboutResponse
import core.DataStore
import app.resource.Resource
import usecase.GetAbout
import viewmodel.BaseViewModel

/**
 * A [BaseViewModel][BaseViewModel] subclass for About API operations.
 *
 * @property getAbout The use case that performs the About API call.
 * @property appExceptionFactory An ApiExceptionMapper for mapping exceptions that occur during the API call.
 * @property dataStore The data store that keeps the loaded About content.
 */
class AboutViewModel(
    val getAbout: GetAbout,
    val appExceptionFactory: ApiExceptionMapper,
    val dataStore: DataStore
) : BaseViewModel() {

    /**
     * Publishes the About call's state (loading, success or error) to the screen.
     */
    val resultLiveData =
        MutableLiveData<Resource<AboutResponse>>()

    /**
     * Disposes the About call if it is still running.
     */
    override fun onCleared() {
        // Stops a running About call when the view model is disposed, so no result arrives
        // afterwards.
        getAbout.disposeIfActive()
    }

    // The names the about screen reads.
    val useCase get() = getAbout
    val exceptionFactory get() = appExceptionFactory
}
