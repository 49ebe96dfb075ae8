package app.error

import android.content.Context
import com.google.gson.Gson
import com.ixvadex.abc.data.crashlytics.CrashlyticsHandler
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Builds the [ApiExceptionMapper] from the application context, the shared Gson and the crash handler.
 */
class ApiExceptionMapperFactory(
    private val context: Provider<*>,
    private val gson: Provider<*>,
    private val crashlytics: Provider<*>
) : Factory<ApiExceptionMapper> {
    /**
     * Each get() builds a new mapper; a provider returning the wrong type makes the matching cast
     * throw ClassCastException.
     */
    override fun get(): ApiExceptionMapper =
        ApiExceptionMapper(context.get() as Context, gson.get() as Gson, crashlytics.get() as CrashlyticsHandler)
}
