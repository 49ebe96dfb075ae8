package app.rewards

import app.di.value
import app.di.withBase
import javax.inject.Provider

/**
 * Builds the card points view model from the card points use case, the error mapper and the navigator.
 */
class RewardsViewModelFactory(private val p0: Provider<*>, private val p1: Provider<*>, private val p2: Provider<*>, private val p3: Provider<*>, private val p4: Provider<*>, private val kind: Int) : Provider<Any> {
    /**
     * kind is not read; p0 to p2 feed the view model, p3 and p4 the base.
     */
    override fun get(): Any = CardPointsViewModel(p0.value(), p1.value(), p2.value()).withBase(p3, p4)
}
