package app.shop

import app.di.value
import app.di.withBase
import favorites.FavoritesViewModel
import javax.inject.Provider

/**
 * Kind 0 builds the shop items view model from the search use case, error mapper and navigator; any
 * other kind builds the favourites view model from the favourites repository and error mapper.
 */
class ShopViewModelFactory(private val p0: Provider<*>, private val p1: Provider<*>, private val p2: Provider<*>, private val p3: Provider<*>, private val p4: Provider<*>, private val kind: Int) : Provider<Any> {
    /**
     * Both kinds read p0 and p1 first; only kind 0 reads p2.
     */
    override fun get(): Any = when (kind) {
        0 -> ShopItemsViewModel(p0.value(), p1.value(), p2.value()).withBase(p3, p4)
        else -> FavoritesViewModel(p0.value(), p1.value()).withBase(p3, p4)
    }
}
