/*
 * One factory class serves ten bindings: the kind, fixed per instance, picks what build creates
 * from the single provider's value, which is cast to the type that constructor takes. Most kinds
 * wrap an API client, session store, item source, repository or preferences in a new use case or
 * store on each call, while kind 3 and the fallback branch hand the provider's value on unchanged.
 */
package app.di

import api.CatalogApi
import api.ShopApi
import app.branch.SearchBranchesUseCase
import app.data.ShopRepository
import app.data.ItemSource
import app.data.PlaybackControls
import usecase.GetCardPointsUseCase
import app.session.SessionCallable
import app.shop2.GetProductUseCase
import app.shop2.GetShopRepositoryUseCase
import app.storage.PreferenceStore
import app.content.ItemSourceUseCase
import app.launch.UpdatePushIdUseCase
import android.content.SharedPreferences
import com.ixvadex.abc.App
import javax.inject.Provider

/**
 * A provider whose value has another type than the chosen branch expects fails with
 * ClassCastException inside get, not when the factory is constructed.
 */
class AppBindingFactory<T>(private val provider: Provider<*>, private val kind: Int) : dagger.internal.Factory<T> {
    /**
     * Every call builds a new object, except kind 3 and kinds above 8, which return the provider's
     * value as is.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(): T = build() as T

    private fun build(): Any {
        when(kind) {
            0 -> {
                return ResultUseCase(
                    provider.get() as CatalogApi
                )
            }
            1 -> {
                return UpdatePushIdUseCase(
                    provider.get() as PlaybackControls
                )
            }
            2 -> {
                return ItemSourceUseCase(
                    provider.get() as ItemSource
                )
            }
            3 -> {
                // The application object comes back exactly as the provider gives it, without
                // wrapping.
                return provider.get() as App
            }
            4 -> {
                return SessionCallable(
                    provider.get() as PlaybackControls
                )
            }
            5 -> {
                return GetShopRepositoryUseCase(
                    provider.get() as ShopRepository
                )
            }
            6 -> {
                return GetProductUseCase(
                    provider.get() as ShopApi
                )
            }
            7 -> {
                return SearchBranchesUseCase(
                    provider.get() as CatalogApi
                )
            }
            8 -> {
                return PreferenceStore(
                    provider.get() as SharedPreferences
                )
            }
            else -> {
                // Any kind outside 0 to 8, including negative ones, falls through to this
                // card points use case, handed on as the provider built it.
                return provider.get() as GetCardPointsUseCase
            }
        }
    }
}
