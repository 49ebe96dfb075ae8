package api

import Fd.e_2
import app.data.PlaybackControls
import app.parking.CardBalanceRepository
import com.google.gson.Gson
import je.a_2
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * factoryId 0 builds the Retrofit for the fixed base URL and expects an OkHttpClient and a Gson.
 * Any other id builds CardBalanceRepository and expects LoyaltyApi and PlaybackControls. A wrong
 * provider order fails with ClassCastException on get().
 */
class ClientProvider (val firstProvider: a_2<*>, val secondProvider: a_2<*>, val factoryId: Int) : e_2<Any> {
    override fun get(): Any? {
        // factoryId selects which object this factory creates
        return when(factoryId) {
            0 -> Retrofit.Builder()
                .client(firstProvider.get() as OkHttpClient)
                .baseUrl("https://www.store.example/api/")
                .addConverterFactory(GsonConverterFactory.create(secondProvider.get() as Gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build()
            else -> CardBalanceRepository(firstProvider.get() as LoyaltyApi, secondProvider.get() as PlaybackControls)
        }
    }

}
