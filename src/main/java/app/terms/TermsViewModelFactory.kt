package app.terms

import app.di.value
import app.di.withBase
import javax.inject.Provider

/**
 * Builds the terms view model from the terms use case and the error mapper, then the error mapper
 * and navigator of the base view model.
 */
class TermsViewModelFactory(
    private val p0: Provider<*>,
    private val p1: Provider<*>,
    private val p2: Provider<*>,
    private val p3: Provider<*>
) : Provider<Any> {
    /**
     * p0 and p1 fill the constructor; p2 and p3 go to the base view model.
     */
    override fun get(): Any = TermsViewModel(p0.value(), p1.value()).withBase(p2, p3)
}
