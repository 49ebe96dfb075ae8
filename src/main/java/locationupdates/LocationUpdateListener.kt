/*
 * Maps each location event onto the check-in screen. A fix starts the check-in, and start and stop
 * show and dismiss a locating message. Errors, an unavailable location and a cancellation show a
 * message, and a refused permission closes the screen.
 */
package locationupdates

import android.location.Location
import app.location.LocationPermissionHelper
import com.ixvadex.abc.R
import com.ixvadex.abc.features.checkin.CheckinActivity

/** Hands the check-in screen its location, and tells the user when none can be had. */
internal class LocationUpdateListener(private val activity: CheckinActivity) : LocationPermissionHelper.LocationUpdateListener {

    override fun onLocationChanged(location: Location) = activity.checkIn(location)

    /**
     * An exception without a message shows the same text as an unavailable location.
     */
    override fun onLocationError(exception: Exception) = activity.showMessage(exception.message ?: activity.getString(R.string.checkin_location_unavailable))

    override fun onLocationStarted() = activity.showMessage(activity.getString(R.string.checkin_locating))

    override fun onLocationStopped() {
        activity.dismissMessage()
    }

    override fun onLocationUnavailable() = activity.showMessage(activity.getString(R.string.checkin_location_unavailable))

    override fun onPermissionDenied() = activity.finish()

    override fun onCancelled() = activity.showMessage(activity.getString(R.string.checkin_location_unavailable))
}
