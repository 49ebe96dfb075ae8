package api

import dagger.internal.Factory
import app.data.PlaybackControls
import app.di.BackendConfig
import usecase.GetCardPointsUseCase
import com.google.gson.Gson
import javax.inject.Provider
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * factoryId 0 builds the Retrofit for the fixed base URL and expects an OkHttpClient and a Gson.
 * Any other id builds GetCardPointsUseCase and expects LoyaltyApi and PlaybackControls. A wrong
 * provider order fails with ClassCastException on get().
 */
class ApiClientFactory<T>(val firstProvider: Provider<*>, val secondProvider: Provider<*>, val factoryId: Int) : Factory<T> {
    @Suppress("UNCHECKED_CAST")
    override fun get(): T = build() as T

    /**
     * Both providers are read and a new object is built on every get(). Every id but 0, negative
     * ones included, builds GetCardPointsUseCase.
     */
    private fun build(): Any? {
        // factoryId selects which object this factory creates
        return when(factoryId) {
            0 -> Retrofit.Builder()
                .client(firstProvider.get() as OkHttpClient)
                .baseUrl(BackendConfig.url("https://www.store.example/api/"))
                .addConverterFactory(GsonConverterFactory.create(secondProvider.get() as Gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build()
            else -> GetCardPointsUseCase(firstProvider.get() as LoyaltyApi, secondProvider.get() as PlaybackControls)
        }
    }

}
