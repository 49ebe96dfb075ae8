/*
 * Builds loyalty session objects from an API or HTTP client provider plus the session store: kind
 * 0 a token use case, kind 1 a client carrying the token interceptor, and any other kind the ID
 * update action.
 */
package app.di

import api.LoyaltyApi
import api.TokenInterceptor
import app.data.PlaybackControls
import app.request.UpdateIdAction
import okhttp3.OkHttpClient
import javax.inject.Provider

class RepositoryBindingFactory<T>(private val dependency: Provider<*>, private val session: Provider<*>, private val kind: Int) : dagger.internal.Factory<T> {
    @Suppress("UNCHECKED_CAST")
    override fun get(): T = build() as T

    private fun build(): Any {
        when(kind) {
            0 -> {
                return TokenUseCase(
                    dependency.get() as LoyaltyApi, session.get() as PlaybackControls
                )
            }
            1 -> {
                val client = dependency.get() as OkHttpClient
                val sessionStore = session.get() as PlaybackControls
                val builder = client.newBuilder()
                // The interceptor goes onto the builder of a copy, so the client from the
                // dependency stays without it.
                builder.addInterceptor(TokenInterceptor(sessionStore))
                return builder.build()
            }
            else -> {
                return UpdateIdAction(
                    dependency.get() as LoyaltyApi, session.get() as PlaybackControls
                )
            }
        }
    }
}
