/*
 * Exposes the shop API's category request as a use case; params must be Unit, or the cast throws.
 */
package app.shop2

import api.ShopApi
import app.presentation.RxUseCase

class GetCategoriesUseCase(
    private val shopRestApi: ShopApi
) : RxUseCase(0) {
    override fun buildUseCaseObservable(params: Any?) = buildObservable(params as Unit)!!

    fun buildObservable(params: Unit) =
        shopRestApi.getCategories()
}
