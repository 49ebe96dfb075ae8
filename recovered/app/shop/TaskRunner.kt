/*
 * Runs one of five deferred jobs, chosen by the integer name. Each job reads its inputs from the
 * untyped type and id fields and casts them to what it needs. Job 0 shows a checkout-failure
 * dialog that closes the checkout screen once dismissed. Job 1 forwards an Intent to an
 * IntentHandler, and job 2 passes a CrashlyticsCore and a SettingsProvider to CrashlyticsCore.f.
 * Job 3 publishes an install event at most once per application id, and any other value persists
 * an event batch. If the fields don't match the job, run throws ClassCastException.
 */
package app.shop

import android.content.Context
import android.content.Intent
import android.view.WindowManager
import app.appevents.AppEventsBatch
import app.appevents.EventQueue
import app.appevents.EventStore
import app.appevents.TokenAppKey
import app.device.AppIdentity
import app.dialog.AlertDialogBuilder
import app.events.EventPayloads
import app.intent.IntentHandler
import app.safety.CrashGuard
import app.sdk.ApiRequest
import app.sdk.LogCategory
import app.sdk.SdkCore
import app.sdkutil.DeviceIdentifiers
import app.sdkutil.SdkLogger
import com.facebook.FacebookException
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore
import com.google.firebase.crashlytics.internal.settings.SettingsProvider
import com.ixvadex.abc.R
import com.ixvadex.abc.features.shop.CheckoutWebViewActivity
import org.json.JSONException
import org.json.JSONObject

// Runs one of several deferred tasks, chosen by [name].
class TaskRunner(
    val type: Any,
    val name: Int,
    val id: Any
) : Runnable {
    override fun run() {
        // Any name outside 0..3, negatives included, falls through to run4. For example, name 7
        // needs type to be a TokenAppKey and id to be an AppEventsBatch.
        when (name) {
            0 -> run0()
            1 -> run1()
            2 -> run2()
            3 -> run3()
            else -> run4()
        }
    }

    private fun run0() {
        val message = id as String
        val activity = type as CheckoutWebViewActivity
        // BadTokenException is caught and ignored, so a dialog requested after the activity window
        // is gone is dropped without an error.
        try {
            val builder = AlertDialogBuilder(activity, 0)
            val params = builder.params
            builder.setTitle(R.string.checkout_failed_info)
            params.mMessage = message
            builder.setNegativeButton(R.string.general_ok, null)
            // However the dialog is dismissed, DismissActionListener action 0 then sets RESULT_OK
            // on the checkout activity and finishes it.
            params.mOnDismissListener = DismissActionListener(0, activity)
            builder.show()
        } catch (unused: WindowManager.BadTokenException) {
        }
    }

    private fun run1() {
        (type as IntentHandler).handle(id as Intent)
    }

    private fun run2() {
        CrashlyticsCore.f(type as CrashlyticsCore, id as SettingsProvider)
    }

    private fun run3() {
        val context = type as Context
        val applicationId = id as String
        val sdk = SdkCore.INSTANCE
        // Nothing runs while CrashGuard reports SdkCore as crashing, and any Throwable that
        // escapes below is handed back to CrashGuard.
        if (CrashGuard.isCrashing(sdk)) {
            return
        }
        try {
            try {
                val identifiers = DeviceIdentifiers.Companion.fromContext(context)
                val sharedPreferences = context.getSharedPreferences("com.facebook.sdk.attributionTracking", 0)
                // The key is per application id: id 123 gives the key ping123. A stored value of
                // 0, the default, means no install has been recorded for that id.
                val pingKey = "ping" + applicationId
                val lastPing = sharedPreferences.getLong(pingKey, 0L)
                val installParams: JSONObject = try {
                    EventPayloads.buildActivityPayload(
                        EventPayloads.ActivityType.MOBILE_INSTALL_EVENT,
                        identifiers,
                        AppIdentity.anonymousId(context),
                        SdkCore.readLimitSetting(context),
                        context
                    )
                } catch (e: JSONException) {
                    // The FacebookException is caught by the inner catch like any other Exception,
                    // so a JSON failure ends the job quietly.
                    throw FacebookException("An error occurred while publishing install.", e)
                }
                val graphPath = String.format("%s/activities", applicationId)
                val request = ApiRequest.Factory.newPost(null, graphPath, installParams, null)
                // The request is built on every run but executed only when lastPing is 0, because
                // && short-circuits. The timestamp is written only when the response has no error,
                // so a failed post is tried again on a later run.
                if (lastPing == 0L && request.execute().error == null) {
                    val edit = sharedPreferences.edit()
                    edit.putLong(pingKey, System.currentTimeMillis())
                    edit.apply()
                    SdkLogger.Companion.log(LogCategory.APP_EVENTS, SdkCore.TAG, "MOBILE_APP_INSTALL has been logged")
                }
            } catch (unused: Exception) {
            }
        } catch (th: Throwable) {
            // The inner catch takes every Exception, so only Errors reach this handler.
            CrashGuard.handle(th, sdk)
        }
    }

    private fun run4() {
        val accessTokenAppId = type as TokenAppKey
        val appEvents = id as AppEventsBatch
        // Like run3, this skips all work while EventQueue is flagged as crashing and reports any
        // Throwable thrown while persisting the batch.
        if (CrashGuard.isCrashing(EventQueue::class.java)) {
            return
        }
        try {
            EventStore.persist(accessTokenAppId, appEvents)
        } catch (th: Throwable) {
            CrashGuard.handle(th, EventQueue::class.java)
        }
    }
}
