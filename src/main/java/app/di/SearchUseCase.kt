package app.di

import api.ShopApi
import app.presentation.RxUseCase
import io.reactivex.rxjava3.core.Single

class SearchUseCase(private val api: ShopApi) : RxUseCase<List<Product>, Unit>() {
    @Suppress("UNCHECKED_CAST")
    override fun buildObservable(parameters: Unit): Single<List<Product>> =
        api.searchProducts(null, null, 1).map(MappingAdapter(0, UnwrapFunction.instance)) as Single<List<Product>>
}
