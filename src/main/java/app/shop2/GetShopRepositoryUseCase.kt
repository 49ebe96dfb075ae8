package app.shop2

import app.data.ShopRepository
import app.presentation.RxUseCase

class GetShopRepositoryUseCase(val shopRepository: ShopRepository) : RxUseCase<Unit>() {
    override fun buildObservable(params: Unit): Ld.l_2<*>? {
        // Emits whatever the repository count stream produces.
        return shopRepository.count()
    }
}
