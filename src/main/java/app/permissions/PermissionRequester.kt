package app.permissions

import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

/**
 * Asks for a [PermissionType]'s permissions unless one of them is already granted; [followUp] runs
 * once the request has been dealt with, whatever the answer.
 */
object PermissionRequester {

    /**
     * If any permission of the type is already granted, followUp runs at once and no request is
     * made.
     */
    fun request(activity: ComponentActivity, type: PermissionType, followUp: Runnable) {
        if (type.permissions.any { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) {
            followUp.run()
            return
        }
        // The key joins the type name and the activity class, so each screen has its own entry per
        // type.
        activity.activityResultRegistry.register(
            "permission_" + type.name + "_" + activity.javaClass.name,
            ActivityResultContracts.RequestMultiplePermissions()
        ) { followUp.run() }.launch(type.permissions)
    }
}
