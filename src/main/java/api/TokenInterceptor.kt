package api

import app.data.PlaybackControls
import app.data.artist
import okhttp3.Interceptor
import okhttp3.Response

class TokenInterceptor(
    val tokenStore: PlaybackControls
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        // Check if the request has the custom tag
        val tokenNotNeeded = originalRequest.tag(String::class.java) == "customer_token_not_needed"

        // An empty token adds no header, so calls made before sign-in go out without one.
        val token = tokenStore.artist

        val requestBuilder = originalRequest.newBuilder()

        // Skip adding token if tag is present, token is empty, or header already exists
        if (!tokenNotNeeded &&
            token.isNotEmpty() &&
            originalRequest.header("token") == null) {

            requestBuilder.addHeader("token", token)
        }

        return chain.proceed(requestBuilder.build())
    }
}
