package app.balance

import app.di.value
import app.di.withBase
import javax.inject.Provider

/**
 * Builds the profile view model from the get-profile, cities, set-profile and session refresh use cases.
 */
class MyProfileViewModelFactory(private val p0: Provider<*>, private val p1: Provider<*>, private val p2: Provider<*>, private val p3: Provider<*>, private val p4: Provider<*>, private val p5: Provider<*>) : Provider<Any> {
    /**
     * p0 to p3 go to the constructor in order, p4 and p5 to withBase; order is positional.
     */
    override fun get(): Any = MyProfileViewModel(p0.value(), p1.value(), p2.value(), p3.value()).withBase(p4, p5)
}
