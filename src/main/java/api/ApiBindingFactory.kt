/*
 * Builds one object per get() call, chosen by factoryId: a Retrofit, an AccountRepository, a
 * PrefUtils or a GetWalletCardsTotal. Each call reads both providers afresh and constructs a new
 * instance, and nothing is cached here. Each branch casts the providers to fixed types, so their
 * order must match the branch.
 */
package api

import dagger.internal.Factory
import android.content.SharedPreferences
import app.data.PlaybackControls
import app.di.BackendConfig
import app.parking.AccountRepository
import app.prefs.PrefUtils
import usecase.GetWalletCardsTotal
import app.settings.PreferenceStore
import com.google.gson.Gson
import javax.inject.Provider
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * factoryId 0 takes OkHttpClient then Gson. 1 and every id above 2 take LoyaltyApi then
 * PlaybackControls. 2 takes PreferenceStore then SharedPreferences. An unknown id silently builds
 * GetWalletCardsTotal instead of failing.
 */
class ApiBindingFactory<T>(val firstProvider: Provider<*>, val secondProvider: Provider<*>, val factoryId: Int) : Factory<T> {
    /**
     * T is erased, so this cast is unchecked here; a wrong T fails only where the caller uses the
     * value.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(): T = build() as T

    private fun build(): Any? {
        // factoryId selects which object this factory creates
        return when(factoryId) {
            // The base URL string goes through BackendConfig.url before Retrofit sees it.
            0 -> Retrofit.Builder()
                .client(firstProvider.get() as OkHttpClient)
                .baseUrl(BackendConfig.url("https://shop.vendor.example/la_app/api/v3/"))
                .addConverterFactory(GsonConverterFactory.create(secondProvider.get() as Gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build()
            1 -> {
                val service = firstProvider.get() as LoyaltyApi
                val appPrefs = secondProvider.get() as PlaybackControls
                AccountRepository(service, appPrefs)
            }
            // Only this branch reads providers other than LoyaltyApi and PlaybackControls.
            2 -> {
                val store = firstProvider.get() as PreferenceStore
                val prefs = secondProvider.get() as SharedPreferences
                PrefUtils(store, prefs)
            }

            else -> {
                // Negative ids land here, as do ids above 2.
                val service = firstProvider.get() as LoyaltyApi
                val appPrefs = secondProvider.get() as PlaybackControls
                GetWalletCardsTotal(service, appPrefs)
            }

        }
    }

}
