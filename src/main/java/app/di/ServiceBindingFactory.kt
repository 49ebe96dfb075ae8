/*
 * Builds services from one dependency chosen by kind: catalog, loyalty and shop use cases, the
 * splash navigator from a context, the phone number utility, a copy of the HTTP client and, for
 * kinds outside 0 to 8, favorite actions on the shop API. Each call builds a new object, so any
 * sharing is left to the component that caches them.
 */
package app.di

import android.content.Context
import api.CatalogApi
import api.LoyaltyApi
import api.ShopApi
import app.branch.GetAllBranchesUseCase
import app.favorite.FavoriteActions
import app.movies.GetMoviesSectionsUseCase
import app.presentation.SplashNavigator
import app.shop2.GetOrderUseCase
import app.shop2.GetShopAddressUseCase
import app.shop2.StringListUseCase
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import okhttp3.OkHttpClient
import javax.inject.Provider

class ServiceBindingFactory<T>(private val dependency: Provider<*>, private val kind: Int) : dagger.internal.Factory<T> {
    @Suppress("UNCHECKED_CAST")
    override fun get(): T = build() as T

    private fun build(): Any {
        when(kind) {
            0 -> {
                return QueryUseCase(
                    dependency.get() as LoyaltyApi
                )
            }
            1 -> {
                return SplashNavigator(
                    dependency.get() as Context
                )
            }
            2 -> {
                return GetMoviesSectionsUseCase(
                    dependency.get() as LoyaltyApi
                )
            }
            3 -> {
                return GetOrderUseCase(
                    dependency.get() as ShopApi
                )
            }
            4 -> {
                return StringListUseCase(
                    dependency.get() as ShopApi
                )
            }
            5 -> {
                return GetShopAddressUseCase(
                    dependency.get() as ShopApi
                )
            }
            6 -> {
                return GetAllBranchesUseCase(
                    dependency.get() as CatalogApi
                )
            }
            7 -> {
                val context = dependency.get() as Context
                return PhoneNumberUtil.createInstance(context)
            }
            8 -> {
                // newBuilder keeps the dependency client's settings; the built copy shares its
                // connection pool and dispatcher and can be reconfigured on its own.
                return (dependency.get() as OkHttpClient).newBuilder().build()
            }
            else -> {
                return FavoriteActions(
                    dependency.get() as ShopApi
                )
            }
        }
    }
}
