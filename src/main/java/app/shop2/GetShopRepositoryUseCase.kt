/*
 * Returns ShopRepository.count() as the observable, reading from the repository rather than
 * ShopApi. Params must be Unit.
 */
package app.shop2

import app.data.ShopRepository
import app.presentation.RxUseCase

class GetShopRepositoryUseCase(val shopRepository: ShopRepository) : RxUseCase(0) {
    override fun buildUseCaseObservable(params: Any?) = buildObservable(params as Unit)!!

    fun buildObservable(params: Unit): io.reactivex.Observable<*>? {
        return shopRepository.count()
    }
}
