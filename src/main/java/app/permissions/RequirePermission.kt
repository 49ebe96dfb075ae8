package app.permissions

import androidx.activity.ComponentActivity
import permissions.PermissionRequester

/** Asks this screen's startup permissions: [onGranted] once granted, [onDenied] when refused. */
fun ComponentActivity.requirePermission(onDenied: () -> Unit, onGranted: () -> Unit) =
    PermissionRequester.request(this, onDenied, onGranted)
