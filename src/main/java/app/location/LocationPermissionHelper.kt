package app.location

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.shop.DialogClickHandler
import com.ixvadex.abc.R

/**
 * Helper class to check for location permissions, settings and send location updates
 */
abstract class LocationPermissionHelper(val context: Context) {

    internal var listener: LocationUpdateListener? = null

    /**
     * Options to modify the location update request.
     */
    var locationOptions = LocationOptions().apply {
        // Updates are asked for every 5,000 ms but may be delivered as often as every 2,000 ms.
        interval = 5000L
        fastestInterval = 2000L
        priority = LocationOptions.LocationPriority.HIGH_ACCURACY
    }

    /**
     * Current stage of the permission, settings and update flow.
     */
    var state = INITIAL

    /**
     * Set when the lifecycle owner pauses after permissions were requested.
     * Prevents updates from starting until it resumes.
     */
    protected var paused = false

    abstract fun checkPermission()

    /**
     * listen to the lifecycle of a Fragment or an Activity
     *
     */
    protected val lifecycleObserver = object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun onResume() {
            // This only clears the flag; updates are not restarted here, so
            // startLocationIfPermitted must be called again.
            paused = false
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        fun onPaused() {
            // The check relies on PERMISSIONS and UPDATES being the two highest states, so a pause
            // before the permission step is ignored.
            if (state >= PERMISSIONS) {
                paused = true
            }
        }
    }


    /**
     * Starts updates once a location permission is granted.
     */
    fun startLocationIfPermitted() {
        // State becomes PERMISSIONS even when paused or when no permission is granted, so a later
        // pause is still recorded.
        state = PERMISSIONS
        if (paused) {
            return
        }
        when {
            // Fine location is checked first, but coarse alone starts the same updates. With
            // neither granted nothing starts and state stays PERMISSIONS.
            androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED -> {
                state = UPDATES
                startUpdates()
            }
            androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED -> {
                state = UPDATES
                startUpdates()
            }
        }
    }

    /** Checks the device's location settings, then starts updates if the permission allows; else asks for it. */
    fun startTracking() {
        buildSettingsRequest()
        checkSettings()
    }

    fun resumeTracking() = startLocationIfPermitted()

    /** A flow paused by the lifecycle owner goes back to the start instead of going on. */
    fun updateState() {
        if (paused) state = INITIAL
    }

    /** Asks for the location permission on the screen this helper was made for. */
    fun requestPermissions() = requestLocationPermission(context as Activity)

    fun stopTracking() = stopUpdates()

    /** The location settings are fine: updates start, or the permission is asked for first. */
    fun onSettingsSatisfied() {
        startLocationIfPermitted()
        if (!paused && state != UPDATES) checkPermission()
    }

    fun onLocationSettingsSatisfied() = onSettingsSatisfied()

    fun resolve(exception: Exception) = resolveException(exception)

    fun resolveLocationSettings(exception: Exception) = resolveException(exception)

    internal val callback get() = listener

    abstract fun buildSettingsRequest()

    abstract fun checkSettings()

    abstract fun startUpdates()

    abstract fun stopUpdates()

    abstract fun resolveException(exception: Exception)


    /**
     * Called when the runtime permissions should be requested.
     * May show a rationale dialog to the user first if the situation calls for it.
     * @param activity the [Activity] the request or rationale can be run on.
     */
    fun requestLocationPermission(activity: Activity) {
        // Show explanation to the user asynchronously if necessary
        when {
            // When either check returns true, the rationale dialog is shown instead of requesting.
            // Its OK button asks for both permissions with the same code 1337.
            androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(
                activity,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) -> {
                showPermissionRationale(activity)
            }
            androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(
                activity,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) -> {
                showPermissionRationale(activity)
            }
            else -> // No explanation needed. Request the permission!
                androidx.core.app.ActivityCompat.requestPermissions(
                    activity, arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ), 1337
                )
        }
    }

    /**
     * Shows a rationale dialog to the user in order to explain why runtime permissions are needed.
     *
     * @param activity the [Activity] the dialog will be run on.
     */
    fun showPermissionRationale(activity: Activity) {
        AlertDialog.Builder(activity).apply {
            setTitle(R.string.permission_rationale_title)
            setMessage(R.string.permission_rationale_content)
            // Mode 0 makes the listener request both location permissions on this activity.
            setPositiveButton(R.string.ok, PermissionDialogClickListener(this@LocationPermissionHelper, 0, activity))
            setNegativeButton(R.string.cancel, DialogClickHandler(1, this@LocationPermissionHelper))
        }.show()
    }

    internal interface LocationUpdateListener {
        fun onLocationError(exception: Exception)
        fun onLocationStarted()
        fun onLocationStopped()
        fun onLocationUnavailable()
        fun onLocationChanged(location: Location)
        fun onPermissionDenied()
        fun onCancelled()
        fun onSettingsUnavailable() = onLocationUnavailable()
        fun onLocationSettingsUnavailable() = onLocationUnavailable()
        fun onResolutionRequired(exception: Exception) = onLocationError(exception)
        /** The rationale dialog's cancel button: the user declined to be asked. */
        fun onDialogButtonClicked() = onCancelled()
    }

    /**
     * onPaused compares these by size, so new states must keep this order.
     */
    companion object {
        const val INITIAL = 0
        const val SETTINGS = 3
        const val PERMISSIONS = 4
        const val UPDATES = 5
    }
}
