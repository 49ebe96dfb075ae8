package app.shop2

import api.ShopApi
import app.presentation.RxUseCase

class GetAllShopsUseCase(val shopRestApi: ShopApi) : RxUseCase<Unit>() {
    /**
     * Despite the class name, this requests categories.
     */
    override fun buildObservable(params: Unit): io.reactivex.Observable<*>? {
        return shopRestApi.getCategories()
    }
}
