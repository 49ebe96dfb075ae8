/*
 * A two-input Dagger factory: kind chooses the product, and both providers are read only when get
 * runs. Kind 1 builds the HTTP stack. Kind 0 and every other kind pair an API with the
 * PlaybackControls taken from dependency2.
 */
package app.shop2

import com.google.gson.Gson
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import api.ShopApi
import api.LoyaltyApi
import app.data.PlaybackControls
import usecase.GetWalletCards
import okhttp3.OkHttpClient

/**
 * Kind 0 builds WishlistToggleUseCase, kind 1 a Retrofit instance, any other value
 * GetWalletCards; the casts fail if dependencies are mismatched.
 */
class MappingFactory<T>(val dependency: javax.inject.Provider<*>, val dependency2: javax.inject.Provider<*>, val kind: Int) : dagger.internal.Factory<T> {
    /**
     * The cast is unchecked, so a wrong T shows up as a cast failure where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(): T = build() as T

    private fun build(): Any {
        when (kind) {
            0->{
                return WishlistToggleUseCase(
                    this.dependency.get() as ShopApi,
                    dependency2.get() as PlaybackControls
                )
            }
            1->{
                // The client and the Gson come from the two providers. The base URL passes through
                // BackendConfig.url, and the RxJava2 call adapter lets API methods return
                // Observables.
                return Retrofit.Builder()
                    .client(this.dependency.get() as OkHttpClient)
                    .baseUrl(app.di.BackendConfig.url("https://apiv2.backend.example/api/"))
                    .addConverterFactory(GsonConverterFactory.create(dependency2.get() as Gson))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build()
            }
            else->{
                return GetWalletCards(
                    this.dependency.get() as LoyaltyApi,
                    dependency2.get() as PlaybackControls
                )
            }
        }
    }
}
