/*
 * Adapts one target to an RxJava Consumer, HMS task failure and completion listeners, and a
 * SwipeRefreshLayout refresh listener. Each callback casts target to the type it needs, so an
 * instance serves only the callbacks that match its target, and the others throw
 * ClassCastException.
 */
package app.ui

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base.LoadingHost
import app.callbacks.ActivityAction
import app.location.LocationHelper
import app.location.LocationSettingsHelper
import logging.AppLog
import app.progress.ProgressRunner
import app.progress.ProgressStyle
import com.google.android.material.snackbar.Snackbar
import com.huawei.hms.common.ApiException
import com.huawei.hms.common.ResolvableApiException
import com.ixvadex.abc.features.authentication.VerificationActivity
import com.ixvadex.abc.features.shop.ShopItemDetailsFragment
import com.ixvadex.abc.features.shop.SubcategoryFragment

class CallbackAdapter(
    val target: Any
) :  com.huawei.hmf.tasks.OnFailureListener,
    SwipeRefreshLayout.OnRefreshListener,
    io.reactivex.functions.Consumer<Any?>, com.huawei.hmf.tasks.OnCompleteListener<Any?> {


    /**
     * Hides the keyboard first, then accepts only a four-character pin. Any other length shows a
     * long Snackbar on pinView instead of starting ActivityAction(6, activity).
     */
    override fun accept(value: Any?) {
        val activity = target as VerificationActivity
        activity.hideCurrentKeyboard()
        if (activity.binding.pinView.value.length != 4) {
            Snackbar.make(
                activity.binding.pinView,
                com.ixvadex.abc.R.string.error_verification_code_should_be_4_digits,
                Snackbar.LENGTH_LONG
            ).show()
        } else {
            val action = ActivityAction(6, activity)
            ProgressRunner.run(activity, ProgressStyle.DEFAULT, action)
        }
    }


    /**
     * Does nothing when viewModel is null.
     */
    override fun onRefresh() {
        val fragment = target as SubcategoryFragment
        val viewModel = fragment.viewModel
        if (viewModel != null) {
            viewModel.loadItems(categoryId = fragment.categoryId)
        }
    }

    /**
     * Only ApiException is caught. Status 8502 notifies the listener if one is set and logs,
     * status 6 resolves only a ResolvableApiException, and any other status is ignored.
     */
    override fun onComplete(task: com.huawei.hmf.tasks.Task<Any?>) {
        val helper: LocationHelper = target as LocationSettingsHelper
        try {
            task.getResultThrowException(ApiException::class.java)
            helper.onSettingsSatisfied()
        } catch (ex: ApiException) {
            val statusCode = ex.statusCode
            if (statusCode != 6) {
                if (statusCode == 8502) {
                    val listener = helper.listener
                    if (listener != null) {
                        listener.onSettingsUnavailable()
                    }
                    AppLog.log("Location settings are inadequate, and cannot be fixed here.")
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
     * The exception is not inspected before the loading indicator is hidden.
     */
    override fun onFailure(p0: Exception) {
        val host: LoadingHost = target as ShopItemDetailsFragment
        host.hideLoading()
    }

}
