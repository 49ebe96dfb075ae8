package permissions

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

/**
 * Asks for the runtime permissions the app needs at startup (the notification permission from
 * Android 13 on): [onReady] runs once they are granted, [onExit] when the user refuses them.
 */
object PermissionRequester {

    /**
     * Below Android 13 nothing is required, so onReady runs at once.
     */
    private fun required(): Array<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf(Manifest.permission.POST_NOTIFICATIONS)
        else emptyArray()

    /**
     * Only missing permissions are asked for; every one asked must be granted, and refusing any
     * one runs onExit.
     */
    fun request(activity: ComponentActivity, onExit: () -> Any?, onReady: () -> Any?) {
        val missing = required().filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            onReady()
            return
        }
        // The registry key is per activity, so each screen gets its own request.
        activity.activityResultRegistry.register(
            "permissions_" + activity.javaClass.name,
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            if (result.values.all { it }) onReady() else onExit()
        }.launch(missing.toTypedArray())
    }
}

/** [PermissionRequester.request] with the refusal handler first and the ready handler last. */
fun request(activity: ComponentActivity, onFailure: () -> Any?, onSuccess: () -> Any?) =
    PermissionRequester.request(activity, onFailure, onSuccess)
