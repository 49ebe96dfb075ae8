package app.permissions

import android.Manifest

/** A group of runtime permissions asked for together; one granted permission of the group is enough. */
enum class PermissionType(val permissions: Array<String>) {
    /**
     * Fine or coarse location: either one granted counts as granted.
     */
    LOCATION(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
}
