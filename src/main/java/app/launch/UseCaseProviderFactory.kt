/*
 * Acts as a Dagger factory that turns one provided value into a use case, helper or client chosen
 * by id. Every get() builds a new object and casts it unchecked to the caller's type.
 */
package app.launch

import android.content.Context
import api.CatalogApi
import api.LoyaltyApi
import api.ShopApi
import app.branch.GetBranchUseCase
import app.data.ItemRepository
import app.data.NameFetcher
import javax.inject.Provider
import okhttp3.OkHttpClient
import app.movies.GetMovieShowtimesUseCase
import app.parking2.PlateRegistrationUseCase
import app.phone.ProfileHelper
import app.shop2.GetAllShopsUseCase
import app.shop2.GetBasketUseCase
import app.shop2.GetCartUseCase
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import profile.GetAddressCitiesUseCase

// Builds the dependency selected by [id] from the value of [provider].
class UseCaseProviderFactory<T>(val provider: Provider<*>, val id: Int) : dagger.internal.Factory<T> {

    @Suppress("UNCHECKED_CAST")
    override fun get(): T = build() as T

    /**
     * Ids 2, 3 and 4 all take a ShopApi, and 0 takes a Context. Id 1 needs a LoyaltyApi, 5 an
     * ItemRepository, 6 a CatalogApi, 7 a PhoneNumberUtil and 8 an OkHttpClient. Any id outside 0
     * to 8 builds GetAddressCitiesUseCase from a NameFetcher, and a provider of the wrong type
     * throws ClassCastException.
     */
    private fun build(): Any = when (id) {
        0 -> CheckInternetConnectionUseCase(provider.get() as Context)
        1 -> GetMovieShowtimesUseCase(provider.get() as LoyaltyApi)
        2 -> GetCartUseCase(provider.get() as ShopApi)
        3 -> GetBasketUseCase(provider.get() as ShopApi)
        4 -> GetAllShopsUseCase(provider.get() as ShopApi)
        5 -> PlateRegistrationUseCase(provider.get() as ItemRepository)
        6 -> GetBranchUseCase(provider.get() as CatalogApi)
        7 -> ProfileHelper(provider.get() as PhoneNumberUtil)
        // newBuilder() starts from the provided client's settings and shares its connection pool,
        // and cache(null) turns off HTTP caching for the new client only. The provided client
        // itself keeps its cache.
        8 -> {
            val client = provider.get() as OkHttpClient
            val builder = client.newBuilder()
            builder.cache(null)
            builder.build()
        }
        else -> GetAddressCitiesUseCase(provider.get() as NameFetcher)
    }

}
