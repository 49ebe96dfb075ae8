package app.terms

import app.di.value
import app.di.withBase
import javax.inject.Provider

/**
 * Builds the terms view model from the terms use case (third provider) and the error mapper (first).
 */
class TermsViewModelFactory(private val p0: Provider<*>, private val p1: Provider<*>, private val p2: Provider<*>, private val p3: Provider<*>, private val p4: Provider<*>, private val p5: Provider<*>) : Provider<Any> {
    override fun get(): Any = TermsViewModel(p2.value(), p0.value()).withBase(p4, p5)
}
