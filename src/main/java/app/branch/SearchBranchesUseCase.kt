package app.branch

import api.CatalogApi
import app.presentation.RxUseCase
import rx.Single

class SearchBranchesUseCase(
    val catalogApi: CatalogApi
) : RxUseCase<SearchBranchesUseCase.Params, List<Store>>(0) {

    data class Params(val branchId: Long?,
                      val categoryId: Long?,
                      val query: String?)

    override fun buildObservable(params: Params): Single<List<Store>> {
        /**
         * Each filter is optional: a null id or query is passed through as null, and ids are sent
         * as decimal strings.
         */
        return catalogApi.getStores(params.branchId?.toString(),
                params.categoryId?.toString(), params.query)
    }
}
