/*
 * Handles four click actions chosen by kind: opening the instagram link from the movie screen's
 * stored about data, running a plain callback, starting location tracking on the check-in screen,
 * or opening ABCLiveActivity from the home screen. target is cast per kind, so a mismatched pair
 * fails only when clicked.
 */
package app.shared.ui

import com.ixvadex.abc.R
import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import com.ixvadex.abc.features.checkin.CheckinActivity
import com.ixvadex.abc.features.home.HomeFragment
import com.ixvadex.abc.features.life.ABCLiveActivity
import com.ixvadex.abc.features.movies.MovieDetailsActivity

// kind selects the click action; target is the object that action works on
class NavigationClickListener(val kind: Int, val target: Any?) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val activity = target as MovieDetailsActivity
                activity.openWebsite(activity.dataStore.aboutResponse?.instagram)
            }
            // A null target makes this click do nothing.
            1 -> (target as (() -> Unit)?)?.invoke()
            2 -> {
                val activity = target as CheckinActivity
                activity.showMessageRes(R.string.loading_message)
                val tracker = activity.locationTracker
                if (tracker != null) {
                    // The tracker is set to state 1 and re-evaluated; only if it then reports a
                    // positive state does it move to 2 and go on to permissions.
                    tracker.state = 1
                    tracker.updateState()
                    if (tracker.state > 0) {
                        tracker.state = 2
                        val ctx = tracker.context
                        // Tracking starts when either fine or coarse location is granted (0 is
                        // PERMISSION_GRANTED); with neither, permissions are requested.
                        if (ContextCompat.checkSelfPermission(ctx, "android.permission.ACCESS_FINE_LOCATION") == 0 ||
                            ContextCompat.checkSelfPermission(ctx, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
                            tracker.startTracking()
                        } else {
                            tracker.requestPermissions()
                        }
                    }
                }
            }
            else -> {
                val fragment = target as HomeFragment
                val activity = fragment.getActivity()
                // With no attached activity the tap is ignored.
                if (activity != null) {
                    fragment.startActivity(Intent(activity, ABCLiveActivity::class.java))
                }
            }
        }
    }
}
