/*
 * Returns ShopApi.getMainPageImages's stream for any params; Dagger can inject it, and
 * buildUseCaseObservable delegates to buildObservable with Unit.
 */
package app.di

import api.ShopApi
import app.model.MainPageImages
import app.presentation.RxUseCase
import io.reactivex.Observable
import javax.inject.Inject

class LoadUseCase @Inject constructor(
    private val api: ShopApi
) : RxUseCase(0) {
    override fun buildUseCaseObservable(params: Any?) = buildObservable(Unit)

    fun buildObservable(parameters: Unit): Observable<MainPageImages> = api.getMainPageImages()
}
