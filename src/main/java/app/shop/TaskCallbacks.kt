/*
 * Acts as a location settings completion listener and as Huawei task success and failure
 * listeners, with each method casting the shared target to the type it needs, so a target works
 * only with its matching callback. Failure and success both hide the message on a fragment, and
 * success also shares the short link when there is one.
 */
package app.shop

import app.location.LocationPermissionHelper
import app.location.LocationSettingsHelper
import timber.log.Timber as Logger
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.huawei.agconnect.applinking.ShortAppLinking
import com.huawei.hmf.tasks.OnFailureListener
import com.huawei.hmf.tasks.OnSuccessListener
import com.ixvadex.abc.features.shop.ShopItemDetailsFragment
import com.ixvadex.abc.features.shop.SubcategoryFragment

class TaskCallbacks(val target: Any) : OnFailureListener, OnSuccessListener<Any?>,
    OnCompleteListener<Any?> {
    override fun onComplete(task: Task<Any?>) {
        val pc: LocationPermissionHelper = target as LocationSettingsHelper
        try {
            // getResult rethrows an ApiException failure, so the next line runs only when the
            // settings check passed.
            task.getResult(ApiException::class.java)
            pc.onLocationSettingsSatisfied()
        } catch (ex: ApiException) {
            val statusCode = ex.statusCode
            // Status codes other than these two are ignored.
            when (statusCode) {
                LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                    // A resolution is attempted only when the exception can be resolved.
                    if (ex is ResolvableApiException) pc.resolveLocationSettings(ex)
                }
                LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                    pc.callback?.onLocationSettingsUnavailable()
                    Logger.w("Location settings are inadequate, and cannot be fixed here.")
                }
            }
        }
    }

    override fun onFailure(e: Exception) {
        val pc = target as ShopItemDetailsFragment
        pc.hideMessage()
    }

    override fun onSuccess(t: Any?) {
        val shortEvreTo = t as ShortAppLinking
        val pc = target as SubcategoryFragment
        pc.hideMessage()
        val shortUrl = shortEvreTo.shortUrl
        if (shortUrl != null) {
            pc.shareText(shortUrl.toString())
        }
    }
}
