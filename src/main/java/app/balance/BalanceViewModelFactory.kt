package app.balance

import app.di.value
import app.di.withBase
import javax.inject.Provider

/**
 * Builds the balance view model from the card request, the points redemption use case and the
 * data store, then the error mapper and navigator of the base view model.
 */
class BalanceViewModelFactory(
    private val p0: Provider<*>,
    private val p1: Provider<*>,
    private val p2: Provider<*>,
    private val p3: Provider<*>,
    private val p4: Provider<*>
) : Provider<Any> {
    /**
     * p0 to p2 go to the constructor in order, and p3 and p4 to withBase. Provider order must
     * match.
     */
    override fun get(): Any = MyBalanceViewModel(p0.value(), p1.value(), p2.value()).withBase(p3, p4)
}
