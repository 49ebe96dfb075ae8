package app.shop

import app.di.value
import app.di.withBase
import javax.inject.Provider

/**
 * Builds the shop item view model from its five use cases, the error mapper and the navigator.
 */
class ShopItemViewModelFactory(private val p0: Provider<*>, private val p1: Provider<*>, private val p2: Provider<*>, private val p3: Provider<*>, private val p4: Provider<*>, private val p5: Provider<*>, private val p6: Provider<*>, private val p7: Provider<*>, private val p8: Provider<*>) : Provider<Any> {
    /**
     * Seven providers fill the constructor in order; p7 and p8 go to the base view model.
     */
    override fun get(): Any = ShopItemViewModel(p0.value(), p1.value(), p2.value(), p3.value(), p4.value(), p5.value(), p6.value())
        .withBase(p7, p8)
}
