/*
 * Fetches every location from the catalog API as a list of media items, and ignores its parameter.
 */
package app.branch

import api.CatalogApi
import app.presentation.RxUseCase
import io.reactivex.Observable as Single
import app.model.LabelItem
import app.model.MediaItem
import app.model.Store

class GetAllBranchesUseCase(
    val catalogApi: CatalogApi
) : RxUseCase(0) {

    /**
     * The parameter is cast to Unit. Passing anything else throws ClassCastException.
     */
    override fun buildUseCaseObservable(params: Any?) = buildObservable(params as Unit)


    fun buildObservable(params: Unit): Single<List<MediaItem>> {
        return catalogApi.getLocations()
    }
}
