/*
 * Runs one of several unrelated deferred actions chosen by kind, casting arg and target to
 * whatever types that branch needs. The branches include running a Runnable or Callable and
 * reporting to a BackgroundTask.Callback, passing cancellation between futures, and completing a
 * ResultSource from a fetched value. Others finish a scheduled job, deliver batch responses to
 * callbacks, record which SDK libraries are on the classpath, and log an aggregated event. An
 * instance holds only its three constructor values. The caller must pair each kind with an arg and
 * target of the matching types, or run() throws at the cast.
 */
package app.event

import workrunner.WorkRunner

import foreground.AppComponent

import android.app.job.JobParameters
import android.content.Context
import android.os.Bundle
import android.util.Pair

import aggregation.AggregatedEventLogger
import analytics.EventLogger
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.firebase.messaging.FirebaseMessaging
import com.huawei.hms.location.HWLocation
import com.huawei.hms.locationSdk.x_2
import completion.ResultSource
import core.Request
import core.RequestBatch
import core.Response
import core.SdkContext
import futures.BaseFuture
import futures.ResolvableFuture
import listenable.ObservableFuture
import session.SessionTracker
import shield.CrashGuard
import tokens.TokenProvider

import java.util.ArrayList
import java.util.concurrent.Callable

/**
 * kind selects the branch in run(). arg and target have no fixed type and are read differently per
 * branch; for example, kind 8 treats arg as a list of callback and response pairs and target as
 * the batch.
 */
class EventRunnable(val arg: Any?, val kind: Int, val target: Any?) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                var runnable = arg as Runnable?
                try {
                    // A thrown exception goes to onFailure, but a Runnable that completes triggers
                    // no onSuccess call, unlike kind 1.
                    runnable!!.run()
                } catch (e: Exception) {
                    (target as BackgroundTask.Callback).onFailure(e)
                }
            }
            1 -> {
                var callable = arg as Callable<*>?
                try {
                    // The returned value is handed to onSuccess, which may receive null. Because
                    // onSuccess sits inside the try, an exception from onSuccess itself is also
                    // routed to onFailure.
                    var call = callable!!.call()
                    (target as BackgroundTask.Callback).onSuccess(call)
                } catch (e: Exception) {
                    (target as BackgroundTask.Callback).onFailure(e)
                }
            }
            2 -> {
                var runner = arg as WorkRunner
                var disposable = target as ObservableFuture<*>
                // Only a cancelled result future is passed on to the observed future; a completed
                // or failed one leaves it untouched.
                if (runner.resultFuture.value is BaseFuture.Cancelled) {
                    disposable.cancel(true)
                }
            }
            3 -> {
                var appComponent = arg as AppComponent
                // If the component's future was already cancelled, the target is cancelled too.
                // Otherwise the target is handed the future returned by getForegroundInfoAsync
                // through setFuture.
                if (appComponent.future.value is BaseFuture.Cancelled) {
                    (target as ResolvableFuture<Any?>).cancel(true)
                } else {
                    (target as ResolvableFuture<Any?>).setFuture(appComponent.worker.getForegroundInfoAsync())
                }
            }
            4->{
                val source = target as ResultSource
                val messaging = arg as FirebaseMessaging
                // Any exception from producing the value fails the task instead of escaping the
                // runnable.
                try {
                    source.setResult(messaging.a())
                } catch (e: Exception) {
                    source.task.failWith(e)
                }
            }
            5->{
                val source = target as ResultSource
                val provider = arg as TokenProvider
                // This follows the same pattern as kind 4, with the provider's fetch() as the
                // value source.
                try {
                    source.setResult(provider.fetch())
                } catch (e: Exception) {
                    source.task.failWith(e)
                }
            }
            // Passing false to jobFinished tells the scheduler not to reschedule this job.
            6->{
                (arg as JobInfoSchedulerService).jobFinished(target as JobParameters, false)
            }
            7->{
                x_2.a(arg as x_2, target as HWLocation)
            }
            8->{
                val callbacks = arg as ArrayList<Pair<*, *>>
                val requests = target as RequestBatch
                // Per-request callbacks run first, each with its own response, before any
                // batch-level callback receives the whole batch.
                for (pair in callbacks) {
                    val first = pair.first as Request.Callback
                    val second = pair.second
                    first.handleResponse(second as Response)
                }
                for (callback in requests.callbacks) {
                    callback.handleBatch(requests)
                }
            }
            9->{
                // suffixes and classesToCheck are parallel arrays: index i gives the Bundle key
                // and the class whose presence sets bit i of bitmask.
                var suffixes =
                    arrayOf(  "core_lib_included",  "login_lib_included", "share_lib_included",
                        "places_lib_included", "messenger_lib_included", "applinks_lib_included",
                        "marketing_lib_included", "gamingservices_lib_included", "all_lib_included",
                        "billing_client_lib_included", "billing_service_lib_included"
                    )
                var classesToCheck = arrayOf(
                    "com.facebook.core.Core", "com.facebook.login.Login", "com.facebook.share.Share",
                    "com.facebook.places.Places", "com.facebook.messenger.Messenger",
                    "com.facebook.applinks.AppLinks", "com.facebook.marketing.Marketing",
                    "com.facebook.gamingservices.GamingServices", "com.facebook.all.All",
                    "com.android.billingclient.api.BillingClient",
                    "com.android.vending.billing.IInAppBillingService")
                var bundle = Bundle()
                var bitmask = 0
                val context = arg as Context
                val appEvents = target as EventLogger
                // Example: if only the core and share classes load, indices 0 and 2 set bitmask to
                // 1 or 4 = 5. The bundle then gets core_lib_included and share_lib_included set to
                // 1, and absent classes add nothing.
                for (i in classesToCheck.indices) {
                    val suffix = suffixes[i]
                    try {
                        // Class.forName only probes whether the class exists; a
                        // ClassNotFoundException just leaves that library's bit clear.
                        Class.forName(classesToCheck[i])
                        bundle.putInt(suffix, 1)
                        bitmask = bitmask or (1 shl i) // set the bit for this library
                    } catch (e: ClassNotFoundException) {
                    }
                }
                val sharedPreferences =
                    context.getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE)
                // When nothing has been stored yet, the default of 0 applies. So a first run that
                // finds no libraries writes and logs nothing.
                val previousBitmask = sharedPreferences.getInt("kitsBitmask", 0)

                // The initialize event is logged only when the detected set differs from the
                // stored one. The new mask is saved before logging, so a logging failure does not
                // trigger another attempt on the next run.
                if (previousBitmask != bitmask) {
                    sharedPreferences.edit().putInt("kitsBitmask", bitmask).apply()
                    // Logging is skipped while CrashGuard reports this logger as disabled, and any
                    // Throwable it raises goes to CrashGuard.handle rather than propagating.
                    if (!CrashGuard.isDisabled(appEvents)) {
                        try {
                            appEvents.logInternalEvent("fb_sdk_initialize", null, bundle, true, SessionTracker.currentSessionId())
                        } catch (e:Throwable) {CrashGuard.handle(e,appEvents)}
                    }
                }

            }
            else -> {
                val context = arg as String
                val aggregatedData = target as Bundle
                // When AggregatedEventLogger is disabled, the branch returns before creating
                // anything. Otherwise a new EventLogger on the application context logs the String
                // arg with the Bundle target, and any Throwable goes to CrashGuard.handle.
                if (CrashGuard.isDisabled(AggregatedEventLogger::class.java)) return
                try {
                    val appEvents = EventLogger(SdkContext.getApplicationContext(), null)
                    appEvents.logEvent(context, aggregatedData)
                } catch (e: Throwable) {
                    CrashGuard.handle(e, AggregatedEventLogger::class.java)
                }
            }
        }
    }
}
