package app.favorite

import api.ShopApi
import app.presentation.RxUseCase

/**
 * Adds a product to the favourites or takes it off ("add" / "remove"); emits the product with its
 * new favourite state once the shop has taken the change.
 */
class FavoriteActions(private val api: ShopApi) : RxUseCase(0) {
    /**
     * params must be a FavoriteAction or the cast throws. The item is changed in place once the
     * call emits, and any action but "add" clears its flag.
     */
    override fun buildUseCaseObservable(params: Any?) = (params as FavoriteAction).let { p ->
        api.updateFavorite(p.item.sku, p.action).map { p.item.apply { isFavorite = p.action == "add" } }
    }

    data class FavoriteAction(val item: app.model.ShopItem, val action: String)
}
