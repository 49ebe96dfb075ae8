package app.news

import app.di.value
import app.di.withBase
import app.settings.LogoutViewModel
import javax.inject.Provider

/**
 * Builds the logout view model from the session clearing call and the error mapper.
 */
class NewsViewModelFactory(private val p0: Provider<*>, private val p1: Provider<*>, private val p2: Provider<*>, private val p3: Provider<*>) : Provider<Any> {
    /**
     * Each get() reads all four providers; p2 and p3 go to withBase, not to the constructor.
     */
    override fun get(): Any = LogoutViewModel(p0.value(), p1.value()).withBase(p2, p3)
}
