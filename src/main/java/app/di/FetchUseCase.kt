/*
 * Ignores its params and returns ShopApi.getPopup's Section stream; buildUseCaseObservable simply
 * delegates to buildObservable.
 */
package app.di

import api.ShopApi
import app.model.Section
import app.presentation.RxUseCase
import io.reactivex.Observable

class FetchUseCase(
    private val api: ShopApi
) : RxUseCase(0) {
    override fun buildUseCaseObservable(params: Any?) = buildObservable(Unit)

    fun buildObservable(parameters: Unit): Observable<Section> = api.getPopup()
}
