/*
 * Loads the categories for one branch from the catalog API, sending the branch id as a string.
 */
package app.branch

import api.CatalogApi
import app.presentation.RxUseCase
import io.reactivex.Observable as Single
import app.model.LabelItem
import app.model.MediaItem
import app.model.Store

class GetBranchUseCase(
    val catalogApi: CatalogApi
) : RxUseCase(0) {

    override fun buildUseCaseObservable(params: Any?) = buildObservable(params as Params)


    data class Params(val branchId: Long?)

    fun buildObservable(params: Params): Single<List<LabelItem>> {
        // A null branchId is sent as an empty string. For example, Params(42) requests "42" and
        // Params(null) requests "".
        return catalogApi.getCategories(params.branchId?.toString().orEmpty())
    }
}
