package app.about

import app.error.ApiExceptionMapper
import app.presentation.BaseObserver
import androidx.lifecycle.MutableLiveData
import response.AboutResponse
import app.resource.Resource
import usecase.GetAbout
import io.reactivex.disposables.CompositeDisposable

/**
 * Observes the About call started from [AboutViewModel].
 *
 * Only the successful result is handled here; it is stored in the view model's data store.
 * Everything else is left to the [BaseObserver].
 */
internal class AboutResultObserver(
    private val aboutViewModel: AboutViewModel,
    about: GetAbout,
    params: Unit,
    resultLiveData: MutableLiveData<Resource<AboutResponse>>,
    exceptionFactory: ApiExceptionMapper,
    disposables: CompositeDisposable
) : BaseObserver<AboutResponse, GetAbout>(
    about,
    params,
    resultLiveData,
    exceptionFactory,
    disposables
) {
    /**
     * Stores the loaded About content so it outlives this observer.
     */
    override fun onResult(result: AboutResponse) {
        aboutViewModel.dataStore.aboutResponse = result
    }
}
