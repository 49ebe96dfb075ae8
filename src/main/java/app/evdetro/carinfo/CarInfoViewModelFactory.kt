package app.evdetro.carinfo

import app.di.value
import app.di.withBase
import javax.inject.Provider

/**
 * Builds the car info view model from the cars and delete-car use cases and the session.
 */
class CarInfoViewModelFactory(private val p0: Provider<*>, private val p1: Provider<*>, private val p2: Provider<*>, private val p3: Provider<*>, private val p4: Provider<*>) : Provider<Any> {
    /**
     * p0 to p2 go to the constructor in order and p3, p4 to withBase; each get() builds a new view
     * model.
     */
    override fun get(): Any = CarInfoViewModel(p0.value(), p1.value(), p2.value()).withBase(p3, p4)
}
