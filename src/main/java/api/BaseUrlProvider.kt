package api

import app.di.BackendConfig
import dagger.internal.Factory
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * The loyalty API's base URL, shared by every loyalty Retrofit; it keeps no state, so one instance
 * serves all.
 */
class BaseUrlProvider : Factory<HttpUrl> {
    /**
     * toHttpUrl throws IllegalArgumentException when the URL from BackendConfig is not a valid
     * http or https URL.
     */
    override fun get(): HttpUrl = BackendConfig.url("https://crm.loyalty.example/api/loyalty/").toHttpUrl()

    object InstanceHolder {
        @JvmField
        val INSTANCE = BaseUrlProvider()
    }
}
