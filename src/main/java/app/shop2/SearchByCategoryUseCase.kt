package app.shop2

import api.ShopApi
import app.presentation.RxUseCase

class SearchByCategoryUseCase(
    private val shopRestApi: ShopApi
) : RxUseCase(0) {

    override fun buildUseCaseObservable(params: Any?) = buildObservable(params as SearchParams)!!

    fun buildObservable(params: SearchParams) = with(params) {
        // The arguments are positional, so their order must match getProducts. Any of them may be
        // null, per the comments on Params.
        shopRestApi.getProducts(
            subCategoryId,
            page,
            query.orEmpty()
        )
    }

    /**
     * @param subCategoryId if need to search by category
     * @param query if need to search by query
     */
    data class SearchParams(
        val subCategoryId: Long?,
        val page: Int?,
        val query: String?
    )
}
