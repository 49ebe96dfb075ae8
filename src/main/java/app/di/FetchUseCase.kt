package app.di

import api.ShopApi
import app.presentation.RxUseCase
import io.reactivex.rxjava3.core.Single

class FetchUseCase(
    private val api: ShopApi
) : RxUseCase<AdPopupItem, Unit>() {
    /**
     * Emits exactly one popup item per subscription, straight from the api.
     */
    override fun buildObservable(parameters: Unit): Single<AdPopupItem> = api.getPopup()
}
