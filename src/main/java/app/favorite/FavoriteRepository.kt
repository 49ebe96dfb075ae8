package app.favorite

import api.ShopApi
import app.model.ShopItem
import io.reactivex.Observable

/**
 * The customer's favourite products on the shop: the list, and adding or removing one by its sku.
 */
class FavoriteRepository(private val api: ShopApi) {
    fun getFavorites(): Observable<List<ShopItem>> = api.getFavorites()

    /**
     * true sends "add" and false sends "remove", the strings FavoriteActions also uses.
     */
    fun setFavorite(sku: String, favorite: Boolean): Observable<Unit> =
        api.updateFavorite(sku, if (favorite) "add" else "remove")
}
