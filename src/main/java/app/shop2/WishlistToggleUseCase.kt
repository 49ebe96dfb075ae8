/*
 * Adds a shop item to favorites or removes it, through the shop API, keyed only by the item's SKU.
 */
package app.shop2

import api.ShopApi
import app.data.PlaybackControls
import app.model.ShopItem
import app.presentation.RxUseCase

class WishlistToggleUseCase(
    private val api: ShopApi,
    private val sessionRepository: PlaybackControls
) : RxUseCase(0) {
    override fun buildUseCaseObservable(params: Any?) = buildObservable(params as Params)!!

    fun buildObservable(params: Params) = params.run {
        // A newState of true sends "add", and false sends "remove".
        api.updateFavorite(item.sku, if (newState) "add" else "remove") // TODO: Move to enum
    }

    data class Params(val item: ShopItem, val newState: Boolean)
}
