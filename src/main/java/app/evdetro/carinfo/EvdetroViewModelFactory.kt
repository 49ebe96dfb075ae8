package app.evdetro.carinfo

import profile.SetProfileUseCase
import app.rewards.WalletCardsViewModel
import app.di.value
import app.di.withBase
import javax.inject.Provider

/**
 * Kind 0 builds the Evdetro register view model from the cars and registration use cases and the
 * session; kind 1 builds the profile update use case from the loyalty API, session, data store,
 * session refresh and shop customer token request; any other kind builds the wallet cards view
 * model from the cards and total use cases and the error mapper.
 */
class EvdetroViewModelFactory(private val p0: Provider<*>, private val p1: Provider<*>, private val p2: Provider<*>, private val p3: Provider<*>, private val p4: Provider<*>, private val kind: Int) : Provider<Any> {
    /**
     * p0 to p2 always go to the constructor. For kind 0 and the default, p3 and p4 feed withBase.
     * For kind 1 they are the fourth and fifth constructor arguments. Each get() builds a new
     * instance.
     */
    override fun get(): Any = when (kind) {
        0 -> EvdetroRegisterViewModel(p0.value(), p1.value(), p2.value()).withBase(p3, p4)
        1 -> SetProfileUseCase(p0.value(), p1.value(), p2.value(), p3.value(), p4.value())
        else -> WalletCardsViewModel(p0.value(), p1.value(), p2.value()).withBase(p3, p4)
    }
}
