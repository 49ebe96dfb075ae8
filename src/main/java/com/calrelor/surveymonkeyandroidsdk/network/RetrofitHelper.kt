package com.calrelor.surveymonkeyandroidsdk.network

import Ye.A_2
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit
import of.a_2
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * The use case and the response parsing below share this one client, so each Retrofit built here
 * reuses it.
 */
object RetrofitHelper {
    private const val BASE_URL = "https://www.calrelor.com/r/"
    private val httpLoggingInterceptor = a_2(0)
    private val okHttpClient = A_2(A_2.a_2().apply {
        b(60, TimeUnit.SECONDS)
        // Response bodies carry tokens and API keys, so they are not logged
        httpLoggingInterceptor.apply { d = a_2.a_3.NONE }
        c.add(httpLoggingInterceptor)
        a(20, TimeUnit.SECONDS)
    })

    fun getRetrofitInstance(): Retrofit {

        // Lenient mode lets Gson accept JSON that strict parsing would reject.
        val gson: Gson = GsonBuilder()
            .setLenient()
            .create()

        return Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(okHttpClient)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }
}
