package app.settings

import app.di.value
import app.di.withBase
import javax.inject.Provider

/**
 * Builds the settings view model from the page and mark use cases and the error mapper, then the
 * error mapper and navigator of the base view model.
 */
class SettingsViewModelFactory(
    private val p0: Provider<*>,
    private val p1: Provider<*>,
    private val p2: Provider<*>,
    private val p3: Provider<*>,
    private val p4: Provider<*>,
    private val p5: Provider<*>
) : Provider<Any> {
    /**
     * The order differs from the providers': p1 gives the page use case, p2 the mark use case, p0
     * the mapper; p3 is not read.
     */
    override fun get(): Any = SettingsViewModel(p1.value(), p2.value(), p0.value()).withBase(p4, p5)
}
