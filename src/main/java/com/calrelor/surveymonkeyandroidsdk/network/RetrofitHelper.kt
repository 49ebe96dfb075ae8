/*
 * Builds Retrofit instances that share one OkHttpClient with a 20-second connect timeout and a
 * 60-second read timeout.
 */
package com.calrelor.surveymonkeyandroidsdk.network

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

object RetrofitHelper {
    private const val BASE_URL = "https://www.calrelor.com/r/"
    private val httpLoggingInterceptor = HttpLoggingInterceptor()
    private val okHttpClient = OkHttpClient.Builder().apply {
        readTimeout(60, TimeUnit.SECONDS)
        // Response bodies carry tokens and API keys, so they are not logged
        httpLoggingInterceptor.apply { level = HttpLoggingInterceptor.Level.NONE }
        addInterceptor(httpLoggingInterceptor)
        connectTimeout(20, TimeUnit.SECONDS)
    }.build()

    /**
     * Creates a new Retrofit on each call; the scalars converter is registered first, so String
     * bodies come back raw, and the Gson converter handles the other types.
     */
    fun getRetrofitInstance(): Retrofit {

        // Lenient parsing accepts malformed JSON such as unquoted names or single-quoted strings.
        val gson: Gson = GsonBuilder()
            .setLenient()
            .create()

        return Retrofit.Builder()
            .baseUrl(app.di.BackendConfig.url(BASE_URL))
            .client(okHttpClient)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }
}
