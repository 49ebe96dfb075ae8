/*
 * Ignores its Unit params and returns ShopApi.getCategories(). Params that are not Unit fail the
 * cast in buildUseCaseObservable.
 */
package app.shop2

import api.ShopApi
import app.presentation.RxUseCase

class GetAllShopsUseCase(val shopRestApi: ShopApi) : RxUseCase(0) {
    override fun buildUseCaseObservable(params: Any?) = buildObservable(params as Unit)!!

    fun buildObservable(params: Unit): io.reactivex.Observable<*>? {
        return shopRestApi.getCategories()
    }
}
