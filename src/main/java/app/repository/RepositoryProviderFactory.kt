package app.repository

import api.ShopApi
import app.domain.GiftOptionsUseCase
import app.domain.GetCountriesUseCase
import app.parking.AccountRepository
import app.parking.CountryRepository
import app.shop2.DiscountedProductsUseCase
import app.shop2.SearchByCategoryUseCase
import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

/**
 * One provider type serves several bindings: kind picks what get builds from the wrapped
 * provider's value. Kind 3 is the gift options use case, on the account repository.
 */
class RepositoryProviderFactory<T>(private val provider: Provider<*>, private val kind: Int) : Factory<T> {

    /**
     * Unchecked: a wrong T fails only where the value is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(): T = build() as T

    /**
     * Every get builds a new instance from the provider's current value.
     */
    private fun build(): Any {
        when (kind) {
            // CountryRepository is the phone ProfileHelper, so this provider must yield one.
            0 -> {
                return GetCountriesUseCase(
                    provider.get() as CountryRepository
                )
            }
            // Kinds 1 and 2 both need a ShopApi provider, not the Retrofit that the default kind
            // expects.
            1 -> {
                return DiscountedProductsUseCase(
                    provider.get() as ShopApi
                )
            }
            2 -> {
                return SearchByCategoryUseCase(
                    provider.get() as ShopApi
                )
            }
            3 -> {
                return GiftOptionsUseCase(provider.get() as AccountRepository)
            }
            else -> {
                // Each get makes a new ShopApi proxy from the given Retrofit.
                return (provider.get() as Retrofit).create(ShopApi::class.java)
            }
        }
    }
}
