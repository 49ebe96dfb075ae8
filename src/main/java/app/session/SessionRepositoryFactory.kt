package app.session

import api.LoyaltyApi
import app.data.PlaybackControls
import app.request.FetchUserAction
import app.news.NewsItemSource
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

    /**
     * Unchecked: a wrong T fails only where the value is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(): T = build() as T

    // Kind 0 is the card repository AppComponent caches for the terms screens.
    private fun build(): Any = when (kind) {
        // Every other kind builds FetchUserAction; each get makes a new instance.
        0 -> NewsItemSource(api.get() as LoyaltyApi, session.get() as PlaybackControls)
        else -> FetchUserAction(api.get() as LoyaltyApi, session.get() as PlaybackControls)
    }
}
