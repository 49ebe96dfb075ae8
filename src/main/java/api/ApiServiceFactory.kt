/*
 * Gives a dependency factory three providers whose meaning depends on factoryId: id 0 builds a
 * Retrofit from an HttpUrl, an OkHttpClient and a Gson, id 1 builds a VehicleRepository, and any
 * other id builds a GetProfileUseCase. Every get() reads the providers and makes a new object.
 * Each branch casts them to fixed types, so a provider in the wrong slot fails with
 * ClassCastException at get().
 */
package api

import dagger.internal.Factory
import app.data.PlaybackControls
import app.parking.VehicleRepository
import app.prefs.PrefUtils
import app.storage.DataStore
import com.google.gson.Gson
import javax.inject.Provider
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import profile.GetProfileUseCase
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class ApiServiceFactory<T>(val firstProvider: Provider<*>, val secondProvider: Provider<*>, val thirdProvider: Provider<*>, val factoryId: Int) : Factory<T> {
    @Suppress("UNCHECKED_CAST")
    override fun get(): T = build() as T

    private fun build(): Any? {
        // factoryId selects which object this factory creates
        return when(factoryId) {
            // The client comes from the second provider and the base URL from the first, which is
            // the order the secondary constructor fills them in.
            0 -> Retrofit.Builder()
                .client(secondProvider.get() as OkHttpClient)
                .baseUrl(firstProvider.get() as HttpUrl)
                .addConverterFactory(GsonConverterFactory.create(thirdProvider.get() as Gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
            1 -> {
                val service = firstProvider.get() as VehicleApi
                val prefUtils = secondProvider.get() as PrefUtils
                val appPrefs = thirdProvider.get() as PlaybackControls
                VehicleRepository(service, prefUtils, appPrefs)
            } 
            else -> GetProfileUseCase(firstProvider.get() as LoyaltyApi, secondProvider.get() as PlaybackControls, thirdProvider.get() as DataStore)
        }
    }


    // Retrofit factory that takes its base URL from the shared base URL provider
    constructor(clientProvider: Provider<*>, gsonProvider: Provider<*>) : this(BaseUrlProvider.InstanceHolder.INSTANCE, clientProvider, gsonProvider, 0)
}
