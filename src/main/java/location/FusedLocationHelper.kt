package location

import androidx.activity.ComponentActivity
import app.location.GmsResolutionLocationProvider
import app.location.HmsResolutionLocationProvider
import app.location.LocationPermissionHelper
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.huawei.hms.api.HuaweiApiAvailability

/** The fused location client of the device's services: Google Play services, else Huawei's HMS. */
fun FusedLocationHelper(activity: ComponentActivity): LocationPermissionHelper =
    if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity) == ConnectionResult.SUCCESS) {
        // Play services win when both are present.
        GmsResolutionLocationProvider(activity)
    } else {
        // Any Play services result other than SUCCESS, an update being required included, selects
        // the HMS provider.
        HmsResolutionLocationProvider(activity)
    }

/** Whether a fused location client (Play services or HMS) can serve this device. */
fun hasFusedLocation(activity: ComponentActivity): Boolean =
    GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity) == ConnectionResult.SUCCESS ||
        HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(activity) == ConnectionResult.SUCCESS
