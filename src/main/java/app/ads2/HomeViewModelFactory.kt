package app.ads2

import app.di.value
import app.di.withBase
import javax.inject.Provider

/**
 * Builds the home view model from the use cases, error mapper, data store, navigator and session AppComponent passes, in that order; the last two are for the base view model.
 */
class HomeViewModelFactory(private val p0: Provider<*>, private val p1: Provider<*>, private val p2: Provider<*>, private val p3: Provider<*>, private val p4: Provider<*>, private val p5: Provider<*>, private val p6: Provider<*>, private val p7: Provider<*>, private val p8: Provider<*>, private val p9: Provider<*>, private val p10: Provider<*>, private val p11: Provider<*>, private val p12: Provider<*>, private val p13: Provider<*>, private val p14: Provider<*>) : Provider<Any> {
    /**
     * The providers are passed by position alone: the first thirteen go to the constructor, the
     * last two to withBase. Reordering them in AppComponent changes what each parameter receives.
     */
    override fun get(): Any = HomeViewModel(p0.value(), p1.value(), p2.value(), p3.value(), p4.value(), p5.value(), p6.value(), p7.value(),
        p8.value(), p9.value(), p10.value(), p11.value(), p12.value()).withBase(p13, p14)
}
