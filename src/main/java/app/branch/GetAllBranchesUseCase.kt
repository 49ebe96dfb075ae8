package app.branch

import api.CatalogApi
import app.presentation.RxUseCase
import rx.Single

class GetAllBranchesUseCase(
    val catalogApi: CatalogApi
) : RxUseCase<Unit, List<Branch>>(0) {

    override fun buildObservable(params: Unit): Single<List<Branch>> {
        // Takes no parameters; the Unit params are ignored.
        return catalogApi.getLocations()
    }
}
