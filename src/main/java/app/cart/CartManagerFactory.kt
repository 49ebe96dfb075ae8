package app.cart

import api.LoyaltyApi
import app.data.DataStore
import app.data.PlaybackControls
import app.session.UpdateSessionUseCase
import javax.inject.Provider

/**
 * Builds the session refresh (loyalty login) shared by the splash, gift and balance screens, from
 * the loyalty API, the session and the data store. The shop checkout token provider AppComponent
 * passes last is not needed by the refresh.
 */
class CartManagerFactory(
    private val api: Provider<*>,
    private val session: Provider<*>,
    private val dataStore: Provider<*>,
    private val checkoutToken: Provider<*>
) : Provider<Any> {
    /**
     * Each get builds a new session refresh. A provider holding another type fails here with
     * ClassCastException, not when the factory is wired.
     */
    override fun get(): Any =
        UpdateSessionUseCase(api.get() as LoyaltyApi, session.get() as PlaybackControls, dataStore.get() as DataStore)
}
