/*
 * Routes unrelated callback interfaces through one object: every method casts the constructor's
 * target to the type it needs and forwards the event there. An instance works only for the
 * callbacks whose cast matches what target really is, and any other call throws
 * ClassCastException. Nothing but target is stored, and the methods never call one another.
 */
package app.ui

import android.content.ClipData
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.actions.ValueConsumer
import app.base.LoadingHost
import app.callbacks.ActivityAction
import app.color.CurveParameters
import app.color.DoubleTransform
import app.completion.CompleteListener
import app.completion.CompletedTask
import app.components.DependencyContainer
import app.components.InstanceFactory
import app.db.OpenHelper
import app.location.LocationHelper
import app.location.LocationSettingsHelper
import app.logging.AppLog
import app.output.OutputRegistry
import app.progress.ProgressRunner
import app.progress.ProgressStyle
import app.sqlite.FrameworkOpenHelper
import app.tasks.FailureListener
import app.tasks.SuccessListener
import app.tasks.TaskContinuation
import app.tasks.TaskResult
import app.view.ContentPayload
import app.view.ViewHelper
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.CrashlyticsRegistrar
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker
import com.huawei.hms.common.ApiException
import com.huawei.hms.common.ResolvableApiException
import com.ixvadex.abc.features.authentication.VerificationActivity
import com.ixvadex.abc.features.shop.ShopItemDetailsFragment
import com.ixvadex.abc.features.shop.SubcategoryFragment
import java.util.concurrent.Callable

class CallbackAdapter(
    val target: Any
) :  OpenHelper.Factory,
    FailureListener,
    SwipeRefreshLayout.OnRefreshListener,
    SuccessListener,
    InstanceFactory,
    TaskContinuation,
    ValueConsumer, DoubleTransform, CompleteListener {


    /**
     * The incoming value is ignored, and the keyboard is hidden before validation, so it closes
     * either way. Only the length is checked: 3 or 5 characters show a long Snackbar on tfCode,
     * while exactly four starts ActivityAction(6, activity) through ProgressRunner with the
     * default style.
     */
    override fun onVerifyClick(value: Any?) {
        val activity = target as VerificationActivity
        activity.hideKeyboard()
        if (activity.binding.tfCode.value.length != 4) {
            Snackbar.make(
                activity.binding.tfCode,
                com.ixvadex.abc.R.string.error_verification_code_should_be_4_digits,
                Snackbar.LENGTH_LONG
            ).k()
        } else {
            val action = ActivityAction(6, activity)
            ProgressRunner.run(activity, ProgressStyle.DEFAULT, action)
        }
    }


    /**
     * A null or empty name throws IllegalArgumentException before any helper is built. Otherwise
     * target, used as a Context, goes to FrameworkOpenHelper with the configuration's name, its
     * callback and two true flags.
     */
    override fun createOpenHelper(configuration: OpenHelper.Configuration): OpenHelper
    {
        val context = target as Context
        val callback = configuration.callback
        val name = configuration.name
        if (name == null || name.length == 0) {
            throw IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.")
        }
        return FrameworkOpenHelper(context, name, callback, true, true)
    }

    /**
     * When viewModel is null, the refresh request is dropped.
     */
    override fun onRefresh() {
        val fragment = target as SubcategoryFragment
        val viewModel = fragment.viewModel
        if (viewModel != null) {
            viewModel.load(fragment.subcategoryId)
        }
    }

    /**
     * Returns true exactly when ViewHelper.receiveContent returns null for the built payload. A
     * failed permission request returns false before anything is built.
     */
    fun onCommitContent(
        inputContent: InputContent,
        flags: Int,
        opts: Bundle?
    ): Boolean {
        val sdkInt = Build.VERSION.SDK_INT
        var extras = opts
        // This path runs only on API 25 or later and only when the lowest bit of flags is set; for
        // example, flags 3 takes it and flags 2 skips it.
        if (sdkInt >= 25 && (flags and 1) != 0) {
            try {
                inputContent.impl.requestPermission()
            } catch (e: Exception) {
                Log.w(
                    "InputConnectionCompat",
                    "Can't insert content from IME; requestPermission() failed",
                    e
                )
                return false
            }
            // opts is never modified: null becomes a new Bundle and a non-null one is copied, and
            // only then is the content info added.
            val inputContentInfoRaw = inputContent.impl.unwrap() as Parcelable
            if (extras == null) {
                extras = Bundle()
            } else {
                extras = Bundle(extras)
            }
            extras.putParcelable(
                "androidx.core.view.extra.INPUT_CONTENT_INFO",
                inputContentInfoRaw
            )
        }
        val impl = inputContent.impl
        val clip = ClipData(impl.description(), ClipData.Item(impl.contentUri()))
        val builder: ContentPayload.Builder
        // Both builder paths carry the same clip and the source value 2, and both then get the
        // same link URI and extras.
        if (sdkInt >= 31) {
            builder = ContentPayload.PlatformBuilder(clip, 2)
        } else {
            val legacy = ContentPayload.LegacyBuilder()
            builder = legacy
            legacy.clip = clip
            legacy.source = 2
        }
        builder.setLinkUri(impl.linkUri())
        builder.setExtras(extras)
        val payload = builder.build()
        return ViewHelper.receiveContent(target as View, payload) ==
                              null
    }



    /**
     * Below threshold the result is time * linearSlope; at or above it the result is (scale * time
     * + offset) raised to exponent. With threshold 0.5, slope 2, scale 1, offset 0 and exponent 2,
     * time 0.4 gives 0.8 and time 0.6 gives 0.36.
     */
    override fun transform(time: Double): Double {
        val params = target as CurveParameters
        val scale = params.scale
        return if (time >= params.threshold) Math.pow(
            scale * time + params.offset, params.exponent
        ) else time * params.linearSlope
    }

    override fun getComponents(container: DependencyContainer): Any? =
        CrashlyticsRegistrar.a(target as CrashlyticsRegistrar, container)

    /**
     * The task result is ignored, and the source always gets a null result.
     */
    override fun onSuccess(result: TaskResult) {
        (target as OutputRegistry.OutputRegistryImpl).source.setResult(null)
    }

    override fun runTask(task: TaskResult): Any? = CrashlyticsWorker.b(target as Callable<*>, task)

    /**
     * Only ApiException is caught, so other exceptions propagate. Status 8502 notifies the
     * listener if one is set and always logs. Status 6 calls resolve only for a
     * ResolvableApiException. Any other status is ignored.
     */
    override fun onComplete(task: CompletedTask) {
        val helper: LocationHelper = target as LocationSettingsHelper
        try {
            task.getResultOrThrow()
            helper.onSettingsSatisfied()
        } catch (ex: ApiException) {
            val statusCode = ex.statusCode
            if (statusCode != 6) {
                if (statusCode == 8502) {
                    val listener = helper.listener
                    if (listener != null) {
                        listener.onSettingsUnavailable()
                    }
                    AppLog.tree.log("Location settings are inadequate, and cannot be fixed here.")
                }
            } else {
                val resolvable: ResolvableApiException? =
                    if (ex is ResolvableApiException) ex else null
                if (resolvable != null) {
                    helper.resolve(resolvable)
                }
            }
        }
    }

    /**
     * The exception is not inspected, so any failure just hides the loading indicator.
     */
    override fun onFailure(p0: Exception) {
        val host: LoadingHost = target as ShopItemDetailsFragment
        host.hideLoading()
    }

}
