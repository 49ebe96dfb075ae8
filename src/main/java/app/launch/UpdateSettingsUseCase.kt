package app.launch

import api.ShopApi
import app.reactive.Single
import app.presentation.RxUseCase

class UpdateSettingsUseCase(val api: ShopApi) : RxUseCase<Unit, Unit>() {

    /**
     * The settings come straight from ShopApi.getSettings, with no mapping applied.
     */
    override fun buildObservable(params: Unit): Single<Unit> = api.getSettings()

}
