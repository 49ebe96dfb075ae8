package app.shop2

import app.data.ShopRepository
import app.presentation.RxUseCase

class GetShopRepositoryUseCase(val shopRepository: ShopRepository) : RxUseCase<Unit>() {
    override fun buildObservable(params: Unit): io.reactivex.Observable<*>? {
        // Emits whatever the repository count stream produces.
        return shopRepository.count()
    }
}
