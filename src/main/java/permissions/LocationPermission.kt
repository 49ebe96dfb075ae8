/*
 * Gets location access through the activity result registry. Fine or coarse access already held
 * runs onGranted at once; otherwise both are requested and the result decides.
 */
package permissions

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

/** Asks for the location permission (fine or coarse); [onGranted] runs once either is granted, else [onDenied]. */
fun ComponentActivity.requestLocationPermission(onDenied: () -> Unit, onGranted: () -> Unit) {
    val permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    if (permissions.any { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }) {
        onGranted()
        return
    }
    // The key comes from the activity's class name. A grant of coarse access alone still counts,
    // since any true value runs onGranted.
    activityResultRegistry.register("location_" + javaClass.name, ActivityResultContracts.RequestMultiplePermissions()) { result ->
        if (result.values.any { it }) onGranted() else onDenied()
    }.launch(permissions)
}
