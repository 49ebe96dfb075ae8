/*
 * Builds network-layer objects from one dependency chosen by kind: a shop use case, the HTTP
 * client, the loyalty Retrofit service, a names repository and, for every other kind, the country
 * repository built on the phone number library.
 */
package app.di

import android.app.Application
import api.LoyaltyApi
import api.ShopApi
import app.parking.NamesRepository
import app.parking.CountryRepository
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit
import javax.inject.Provider

class ClientBindingFactory<T>(private val dependency: Provider<*>, private val kind: Int) : dagger.internal.Factory<T> {
    @Suppress("UNCHECKED_CAST")
    override fun get(): T = build() as T

    private fun build(): Any {
        when(kind) {
            0 -> {
                return LoadUseCase(
                    dependency.get() as ShopApi
                )
            }
            1 -> {
                val application = dependency.get() as Application
                return OkHttpClient.Builder().apply {
                    // The call timeout bounds the whole call, connecting and reading included, so
                    // 90 seconds is the limit however that time is split.
                    callTimeout(90, TimeUnit.SECONDS)
                    connectTimeout(90, TimeUnit.SECONDS)
                    readTimeout(90, TimeUnit.SECONDS)

                    // Disk cache of 10 × 1024 × 1024 = 10,485,760 bytes, kept in the application's
                    // cache directory.
                    cache(Cache(application.cacheDir, 10L * 1024 * 1024))
                }.build()
            }
            2 -> {
                return (dependency.get() as Retrofit).create(LoyaltyApi::class.java)
            }
            3 -> {
                return NamesRepository(
                    dependency.get() as LoyaltyApi
                )
            }
            else -> {
                return CountryRepository(
                    dependency.get() as PhoneNumberUtil
                )
            }
        }
    }
}
