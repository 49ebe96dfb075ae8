package app.evdetro.carinfo

import app.di.value
import app.di.withBase
import app.stores.StoresViewModel
import javax.inject.Provider

/**
 * Kind 0 builds the add-car view model from the countries, parking token and plate registration use
 * cases and the preferences; any other kind builds the stores view model from the branches,
 * branch and branch search use cases and the error mapper.
 */
class ListingViewModelFactory(private val p0: Provider<*>, private val p1: Provider<*>, private val p2: Provider<*>, private val p3: Provider<*>, private val p4: Provider<*>, private val p5: Provider<*>, private val kind: Int) : Provider<Any> {
    /**
     * In both branches p0 to p3 go to the constructor in order and p4, p5 go to withBase. Any kind
     * but 0, negatives included, builds the stores view model.
     */
    override fun get(): Any = when (kind) {
        0 -> AddCarViewModel(p0.value(), p1.value(), p2.value(), p3.value()).withBase(p4, p5)
        else -> StoresViewModel(p0.value(), p1.value(), p2.value(), p3.value()).withBase(p4, p5)
    }
}
