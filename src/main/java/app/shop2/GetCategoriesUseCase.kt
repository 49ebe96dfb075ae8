package app.shop2

import api.ShopApi
import app.presentation.RxUseCase

class GetCategoriesUseCase(
    private val shopRestApi: ShopApi
) : RxUseCase<CategoriesData, Unit>() {
    /**
     * Passes the categories response through unchanged, with no parameters.
     */
    override fun buildObservable(params: Unit) =
        shopRestApi.getCategories()
}
