/*
 * Resolves a crash reporting handler at runtime by class name. The class is looked up in the same
 * package as CrashlyticsHandler. Its static newInstanceIfAvailable(Context) is then called through
 * reflection. The caller gets the handler, or null if the class is absent or the factory gives
 * nothing back, and each outcome is logged under the vendor label.
 */
package com.ixvadex.abc.data.crashlytics

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.util.Log

/**
 * A utility class for fetching a crashlytics instance at runtime.
 * Loads the named [CrashlyticsHandler] implementation if its dependencies are present and the device supports it.
 */
@SuppressLint("LogNotTimber")
open class CrashlyticsInstanceFetcher {

    private val tag = CrashlyticsHandler::class.java.simpleName

    var handler: CrashlyticsHandler? = null

    fun loadHandler(
        application: Application, instanceClassName: String, crashlyticsName: String, vendor: String,
    ): CrashlyticsHandler? {
        var handler: CrashlyticsHandler? = null
        var crashlyticsClass: Class<*>? = null
        try {
            // For example, "GMSCrashlyticsHandler" resolves to
            // com.ixvadex.abc.data.crashlytics.GMSCrashlyticsHandler.
            val instanceClassPath = CrashlyticsHandler::class.java.`package`!!.name + "." + instanceClassName
            crashlyticsClass = Class.forName(instanceClassPath)
        } catch (exception: ClassNotFoundException) {
            // Ignored.
        } catch (exception: ClassCastException) {
            // Ignored.
        }
        if (crashlyticsClass == null) {
            Log.d(tag, vendor + " failure: the related " + crashlyticsName + " dependencies are not available in your project.")
        } else {
            val instance = try {
                // A null receiver works only because the factory is a @JvmStatic companion
                // function. The `as?` cast turns both a null result and a non-handler result into
                // null. Reflection errors other than NoSuchMethodException reach the caller.
                val getInstance =
                    crashlyticsClass.getMethod("newInstanceIfAvailable", Context::class.java)
                getInstance.invoke(null, application) as? CrashlyticsHandler
            } catch (exception: NoSuchMethodException) {
                null
            }
            if (instance != null) {
                handler = instance
                Log.d(tag, "$vendor success.")
            } else {
                Log.d(
                    tag,
                    vendor + " failure: the device does not seem to support " + crashlyticsName + " services."
                )
            }
        }
        return handler
    }
}
