/*
 * Searches stores in the catalog API, filtering by branch, category and query text.
 */
package app.branch

import api.CatalogApi
import app.presentation.RxUseCase
import io.reactivex.Observable as Single
import app.model.LabelItem
import app.model.MediaItem
import app.model.Store

class SearchBranchesUseCase(
    val catalogApi: CatalogApi
) : RxUseCase(0) {

    override fun buildUseCaseObservable(params: Any?) = buildObservable(params as Params)


    data class Params(val branchId: Long?,
                      val categoryId: Long?,
                      val query: String?)

    fun buildObservable(params: Params): Single<List<Store>> {
        // Each null filter becomes an empty string. For example, Params(3, null, "pizza") sends
        // "3", "" and "pizza".
        return catalogApi.getStores(params.branchId?.toString().orEmpty(),
                params.categoryId?.toString().orEmpty(), params.query.orEmpty())
    }
}
