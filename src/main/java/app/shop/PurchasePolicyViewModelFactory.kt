package app.shop

import app.di.value
import app.di.withBase
import javax.inject.Provider

/**
 * Builds the purchase policy view model from its use case and the error mapper.
 */
class PurchasePolicyViewModelFactory(private val p0: Provider<*>, private val p1: Provider<*>, private val p2: Provider<*>, private val p3: Provider<*>) : Provider<Any> {
    /**
     * p0 and p1 fill the constructor; p2 and p3 go to the base view model.
     */
    override fun get(): Any = PurchasePolicyViewModel(p0.value(), p1.value()).withBase(p2, p3)
}
