package app.gift.ui

import app.di.value
import app.di.withBase
import javax.inject.Provider

/**
 * Builds the gift options view model from the gift options use case and the error mapper; the
 * second provider, the card labels, is not needed by it.
 */
class GiftOptionsViewModelFactory(
    private val p0: Provider<*>,
    private val p1: Provider<*>,
    private val p2: Provider<*>,
    private val p3: Provider<*>
) : Provider<Any> {
    /**
     * p0 and p2 go to the constructor and p2, p3 to withBase; p1 is never read.
     */
    override fun get(): Any = GiftOptionsViewModel(p0.value(), p2.value()).withBase(p2, p3)
}
