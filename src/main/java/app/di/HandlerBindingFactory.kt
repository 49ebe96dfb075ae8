/*
 * Builds objects from one dependency chosen by kind: shop and car use cases, the crash reporting
 * handler, a copy of the HTTP client, the vehicle Retrofit service, the favorites repository and,
 * for other kinds, the cart repository. The crash handler branch is the only one that keeps state:
 * the chosen handler is stored on the shared fetcher, so later calls return it without loading
 * again.
 */
package app.di

import android.app.Application
import api.ShopApi
import api.VehicleApi
import app.data.ItemRepository
import app.favorite.FavoriteRepository
import app.cart.ShopCartRepository
import app.parking2.GetCarsInfoUseCase
import com.ixvadex.abc.data.crashlytics.CrashlyticsHandler
import com.ixvadex.abc.data.crashlytics.CrashlyticsInstanceFetcher
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import javax.inject.Provider

class HandlerBindingFactory<T>(private val dependency: Provider<*>, private val kind: Int) : dagger.internal.Factory<T> {
    @Suppress("UNCHECKED_CAST")
    override fun get(): T = build() as T

    private fun build(): Any {
        when(kind) {
            0 -> {
                return SearchUseCase(
                    dependency.get() as ShopApi
                )
            }
            1 -> {
                return GetCarsInfoUseCase(
                    dependency.get() as ItemRepository
                )
            }
            2 -> {
                val application = dependency.get() as Application
                val fetcher: CrashlyticsInstanceFetcher = CrashlyticsHandler
                // Picks the first platform handler that can be created, falling back to the empty one
                synchronized(fetcher) {
                    // A handler stored by an earlier call is returned as it is.
                    var handler = fetcher.handler
                    if (handler == null) {
                        handler = fetcher.loadHandler(application, "GMSCrashlyticsHandler", "gms", "Google")
                        if (handler != null) {
                            fetcher.handler = handler
                        } else {
                            handler = fetcher.loadHandler(application, "HMSCrashlyticsHandler", "hms", "Huawei")
                            if (handler != null) {
                                fetcher.handler = handler
                            } else {
                                handler = fetcher.loadHandler(application, "EmptyCrashlyticsHandler", "[empty]", "Empty")
                                if (handler == null) {
                                    // When not even the empty handler can be loaded, get throws
                                    // rather than returning null.
                                    throw IllegalStateException("CrashlyticsHandler could not find a proper platform to run the service on.")
                                }
                                fetcher.handler = handler
                            }
                        }
                    }
                    return handler
                }
            }
            3 -> {
                val client = dependency.get() as OkHttpClient
                // newBuilder copies the given client's settings, and the built client shares its
                // connection pool and dispatcher.
                return client.newBuilder().build()
            }
            4 -> {
                // Retrofit builds the VehicleApi implementation from the interface's annotations.
                return (dependency.get() as Retrofit).create(VehicleApi::class.java)
            }
            5 -> {
                return FavoriteRepository(
                    dependency.get() as ShopApi
                )
            }
            6 -> {
                // The about screen's data store, passed through as it is.
                return dependency.get() as app.data.DataStore
            }
            else -> {
                // Any kind from 7 upward, or a negative kind, builds the cart repository.
                return ShopCartRepository(
                    dependency.get() as ShopApi
                )
            }
        }
    }
}
