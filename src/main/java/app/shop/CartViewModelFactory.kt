package app.shop

import app.di.value
import app.di.withBase
import javax.inject.Provider

/**
 * Builds the cart and checkout view model. AppComponent passes: order, shop, categories, place order, cart,
 * discounted products, remove coupon, cities, basket and shop address use cases, then the error
 * mapper and navigator twice; the categories use case is not needed by the cart.
 */
class CartViewModelFactory(private val p0: Provider<*>, private val p1: Provider<*>, private val p2: Provider<*>, private val p3: Provider<*>, private val p4: Provider<*>, private val p5: Provider<*>, private val p6: Provider<*>, private val p7: Provider<*>, private val p8: Provider<*>, private val p9: Provider<*>, private val p10: Provider<*>, private val p11: Provider<*>, private val p12: Provider<*>, private val p13: Provider<*>) : Provider<Any> {
    /**
     * Arguments go in constructor order, not provider order: p4, p5, p3, p0, p1, p6, p8, p9, p7,
     * then p10 and p11. p2 is never read.
     */
    override fun get(): Any = CartViewModel(p4.value(), p5.value(), p3.value(), p0.value(), p1.value(), p6.value(), p8.value(), p9.value(),
        p7.value(), p10.value(), p11.value()).withBase(p12, p13)
}
