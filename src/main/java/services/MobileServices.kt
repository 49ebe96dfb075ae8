package services

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.huawei.hms.api.HuaweiApiAvailability

/**
 * The mobile services a device offers: Google Play services, else Huawei HMS, else none.
 */
enum class MobileServices {
    Google, Huawei, NoServices;

    companion object {
        fun available(context: Context): MobileServices = when {
            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS -> Google
            HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(context) == 0 -> Huawei
            else -> NoServices
        }
    }
}
