package app.di

import api.CatalogApi
import app.presentation.RxUseCase
import io.reactivex.rxjava3.core.Single

class ResultUseCase(
    private val api: CatalogApi
) : RxUseCase<List<Branch>, Unit>() {
    /**
     * Always emits an empty list; the api is held but never called.
     */
    override fun buildObservable(parameters: Unit): Single<List<Branch>> = Single.just(emptyList())
}
