/*
 * Runs a ShopApi product search with fixed arguments and maps each PagedResponse to its data, cast
 * to a list, giving a stream of ShopItem lists.
 */
package app.di

import api.ShopApi
import app.model.ShopItem
import app.presentation.RxUseCase
import io.reactivex.Observable

class SearchUseCase(private val api: ShopApi) : RxUseCase(0) {
    @Suppress("UNCHECKED_CAST")
    override fun buildUseCaseObservable(params: Any?) = buildObservable(Unit)

    fun buildObservable(parameters: Unit): Observable<List<ShopItem>> =
        api.searchProducts(null, null, 1).map(MappingAdapter(0, UnwrapFunction.instance)) as Observable<List<ShopItem>>
}
