package app.repository

import android.content.Context
import api.LoyaltyApi
import app.data.ItemRepository
import app.data.PlaybackControls
import app.domain.usecase.GetEventsUseCase
import app.parking.SessionStore
import app.parking2.SessionUpdateUseCase
import app.prefs.PrefUtils
import dagger.internal.Factory
import javax.inject.Provider
import security.Encryptor

/**
 * Session-bound bindings: kind picks what get builds from the providers' values, in the order
 * AppComponent passes them. Kind 2 is the session store itself, kept on the preferences.
 */
class RepositoryFactory<T>(
    private val first: Provider<*>,
    private val second: Provider<*>,
    private val kind: Int
) : Factory<T> {

    /**
     * Unchecked: a wrong T fails only where the value is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(): T = build() as T

    /**
     * Every get builds a new instance; nothing is cached here.
     */
    private fun build(): Any {
        when (kind) {
            1 -> {
                // The provider order must match these casts, or get throws ClassCastException.
                return SessionUpdateUseCase(
                    first.get() as ItemRepository,
                    second.get() as PlaybackControls
                )
            }
            2 -> {
                // A new Encryptor is made from the Context on every get.
                return SessionStore(
                    first.get() as PrefUtils,
                    Encryptor(second.get() as Context)
                )
            }
            else -> {
                // Every kind other than 1 and 2 lands here.
                return GetEventsUseCase(
                    first.get() as LoyaltyApi,
                    second.get() as PlaybackControls
                )
            }
        }
    }
}
