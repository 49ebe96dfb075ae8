package app.di

import api.LoyaltyApi
import api.ShopApi
import app.data.ItemRepository
import app.parking2.ParkingTokenUseCase
import app.shop2.RemoveCouponCodeUseCase
import com.ixvadex.abc.data.analytics.AnalyticsHandler
import dagger.internal.Factory
import okhttp3.OkHttpClient
import javax.inject.Provider

/**
 * One provider type serves several bindings: kind picks what get builds from the wrapped
 * provider's value.
 */
class ProviderFactory<T>(private val provider: Provider<*>, private val kind: Int) : Factory<T> {

    @Suppress("UNCHECKED_CAST")
    override fun get(): T = build() as T

    private fun build(): Any {
        when (kind) {
            2 -> {
                return ParkingTokenUseCase(
                    provider.get() as ItemRepository
                )
            }
            3 -> {
                // Screen analytics need nothing from the application module.
                return AnalyticsHandler()
            }
            4 -> {
                // A client of its own for the vehicles backend, sharing the base client's pool and cache.
                return (provider.get() as OkHttpClient).newBuilder().build()
            }
            5 -> {
                return usecases.AboutUseCase(
                    provider.get() as LoyaltyApi
                )
            }
            else -> {
                return RemoveCouponCodeUseCase(
                    provider.get() as ShopApi
                )
            }
        }
    }
}
