package app.session

import api.LoyaltyApi
import app.data.PlaybackControls
import app.request.FetchUserAction
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Loyalty bindings built from the loyalty API and the session; kind picks what get builds.
 */
class SessionRepositoryFactory<T>(
    private val api: Provider<*>,
    private val session: Provider<*>,
    private val kind: Int
) : Factory<T> {

    @Suppress("UNCHECKED_CAST")
    override fun get(): T = build() as T

    // Kind 0, the card repository AppComponent caches for the terms screens, has no class yet.
    private fun build(): Any = FetchUserAction(api.get() as LoyaltyApi, session.get() as PlaybackControls)
}
