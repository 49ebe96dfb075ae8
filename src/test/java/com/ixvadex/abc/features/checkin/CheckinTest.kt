/*
 * Opens check-in twice from the drawer for one new member. The first time the location permission
 * is refused, and the screen must finish. The second time the fine-location permission is granted
 * and a GPS fix is placed on the shadow LocationManager. The second run taps check-in, polls until
 * the done message shows, then counts the check-ins the server recorded.
 */
package com.ixvadex.abc.features.checkin

import android.Manifest
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.view.View
import com.google.android.material.navigation.NavigationView
import com.ixvadex.abc.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import support.Backend
import support.app
import support.idle
import support.launch
import support.screen
import support.newMember

// Venue check-in: refused without the location permission, points at the mall with it.
@RunWith(RobolectricTestRunner::class)
class CheckinTest {

    companion object {
        @BeforeClass @JvmStatic fun backend() { Backend.server }
    }

    @Test
    fun checkInNeedsTheLocationPermissionAndEarnsPointsAtTheMall() {
        val main = newMember("3141405")
        // open() repeats the drawer action and then builds the activity through launch, so each
        // call returns a new screen.
        fun open(): CheckinActivity {
            main.findViewById<NavigationView>(R.id.navigationView).menu.performIdentifierAction(R.id.drawer_checkin, 0)
            return launch(CheckinActivity::class.java)
        }
        val refused = open()
        val asked = shadowOf(refused).lastRequestedPermission
        // The denial is fed back with the request code and permissions the screen asked for, each
        // one marked denied.
        refused.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        assertTrue(refused.isFinishing)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val gps = shadowOf(app.getSystemService(LocationManager::class.java))
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // The fix is set as the provider's last known location before the second open.
        gps.setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 33.8886; longitude = 35.5208 })
        val checkin = open()
        checkin.findViewById<View>(R.id.button).performClick()
        // the snackbar shows for 1.5 s of clock time, less than one idle()
        assertTrue((1..30).any { idle(200); app.getString(R.string.checkin_done) in screen(checkin) })
        // Exactly one check-in is recorded for the member.
        assertEquals(1, Backend.server.member("+9613141405").getAsJsonObject("checkins").size())
    }
}
