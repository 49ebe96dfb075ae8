package app.card.work

import app.di.value
import app.di.withBase
import javax.inject.Provider

/**
 * Builds the set-card view model from the card update, new card request and session refresh use
 * cases, then the error mapper and navigator of the base view model.
 */
class SetCardViewModelFactory(
    private val p0: Provider<*>,
    private val p1: Provider<*>,
    private val p2: Provider<*>,
    private val p3: Provider<*>,
    private val p4: Provider<*>
) : Provider<Any> {
    /**
     * p0 to p2 go to the constructor in order, p3 and p4 to withBase; each get() makes a new view
     * model.
     */
    override fun get(): Any = SetCardViewModel(p0.value(), p1.value(), p2.value()).withBase(p3, p4)
}
