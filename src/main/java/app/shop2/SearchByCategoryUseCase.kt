package app.shop2

import api.ShopApi
import app.presentation.RxUseCase

class SearchByCategoryUseCase(
    private val shopRestApi: ShopApi
) : RxUseCase<ProductsResponse, SearchByCategoryUseCase.Params>() {

    override fun buildObservable(params: Params) = with(params) {
        // The arguments are positional, so their order must match getProducts. Any of them may be
        // null, per the comments on Params.
        shopRestApi.getProducts(
            subCategoryId,
            page,
            query
        )
    }

    /**
     * @param subCategoryId if need to search by category
     * @param query if need to search by query
     */
    data class Params(
        val subCategoryId: Long?,
        val page: Int?,
        val query: String?
    )
}
