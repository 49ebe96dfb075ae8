package app.shop

import app.di.value
import app.di.withBase
import app.shop.ShopCategoriesViewModel
import javax.inject.Provider

/**
 * Builds the shop list view model (all shops) from the shops use case, the error mapper and the navigator.
 */
class ShopCategoriesViewModelFactory(private val p0: Provider<*>, private val p1: Provider<*>, private val p2: Provider<*>, private val p3: Provider<*>, private val p4: Provider<*>) : Provider<Any> {
    /**
     * p0 to p2 fill the constructor; p3 and p4 go to the base view model.
     */
    override fun get(): Any = ShopCategoriesViewModel(p0.value(), p1.value(), p2.value()).withBase(p3, p4)
}
