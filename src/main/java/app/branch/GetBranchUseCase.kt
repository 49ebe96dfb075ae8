package app.branch

import api.CatalogApi
import app.presentation.RxUseCase
import rx.Single

class GetBranchUseCase(
    val catalogApi: CatalogApi
) : RxUseCase<GetBranchUseCase.Params, List<Category>>(0) {

    data class Params(val branchId: Long?)

    override fun buildObservable(params: Params): Single<List<Category>> {
        /**
         * A null branchId is passed on as null rather than as the string "null".
         */
        return catalogApi.getCategories(params.branchId?.toString())
    }
}
