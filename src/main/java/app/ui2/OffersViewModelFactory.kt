package app.ui2

import app.di.value
import app.di.withBase
import javax.inject.Provider

/**
 * Builds the offers view model from the offers use case.
 */
class OffersViewModelFactory(private val p0: Provider<*>, private val p1: Provider<*>, private val p2: Provider<*>) : Provider<Any> {
    /**
     * A new view model on every get, built from p0's value; p1 and p2 go to withBase.
     */
    override fun get(): Any = OffersViewModel(p0.value()).withBase(p1, p2)
}
