package app.mapping

import api.ShopApi
import app.prefs.PrefUtils
import app.shop2.AddProductToCartUseCase
import javax.inject.Provider

/**
 * Builds the add-to-cart use case from the shop API and the preferences.
 */
class PreferencesMapperFactory(private val api: Provider<*>, private val prefUtils: Provider<*>) : Provider<Any> {
    /**
     * Both casts throw ClassCastException if the two providers are wired in the other order.
     */
    override fun get(): Any = AddProductToCartUseCase(api.get() as ShopApi, prefUtils.get() as PrefUtils)
}
