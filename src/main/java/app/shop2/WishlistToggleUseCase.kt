package app.shop2

import api.ShopApi
import app.data.PlaybackControls
import app.model.ShopItem
import app.presentation.RxUseCase

class WishlistToggleUseCase(
    private val api: ShopApi,
    private val sessionRepository: PlaybackControls
) : RxUseCase<Status, WishlistToggleUseCase.Params>() {
    public override fun buildObservable(params: Params) = params.run {
        // The action is "add" when newState is true and "remove" when it is false, keyed by the
        // item's SKU.
        api.updateFavorite(item.getSku(), if (newState) "add" else "remove") // TODO: Move to enum
    }

    data class Params(val item: ShopItem, val newState: Boolean)
}
