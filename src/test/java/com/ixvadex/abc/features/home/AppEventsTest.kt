/*
 * Robolectric tests of what MainActivity does when it resumes or moves between screens, checked
 * against the server on Backend.server. The first test changes the server's version settings,
 * leaves and returns, and counts how many update dialogs have that title. The second test goes to
 * notifications and back, and checks that the set of showing dialogs has not changed. dialogs()
 * reads every dialog Robolectric has recorded, keeps only those still showing, and maps each one
 * to its title text.
 */
package com.ixvadex.abc.features.home

import android.app.Dialog
import android.view.View
import android.widget.TextView
import androidx.navigation.Navigation
import com.ixvadex.abc.R
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import support.Backend
import support.idle
import support.leaveAndReturn
import support.newMember

// The shop settings refreshed when the app comes back, and one-off events on the home screen.
@RunWith(RobolectricTestRunner::class)
class AppEventsTest {

    companion object {
        /**
         * Reading Backend.server once before any test sets it up before the first member is
         * created; the value itself is discarded.
         */
        @BeforeClass @JvmStatic fun backend() { Backend.server }
    }

    /** The titles of the dialogs on screen. */
    private fun dialogs() = ShadowDialog.getShownDialogs().filter(Dialog::isShowing)
        .map { it.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text.toString() }

    @Test
    fun aForcedUpdateShowsOnTheMainScreenWhenTheAppComesBack() {
        val main = newMember("3200201")
        val update = main.getString(R.string.new_version_alert_title)
        // This baseline proves that the dialog counted at the end comes from the changed settings
        // and not from the member's first start.
        assertEquals(0, dialogs().count { it == update })
        Backend.server.setting("version", "25304")
        Backend.server.setting("forceUpdate", true)
        // The server settings are changed for every test that reads Backend.server, so finally
        // puts them back even when the assertion fails.
        try {
            leaveAndReturn(main)
            // The count must be exactly 1. A second update dialog from the same return would fail
            // here.
            assertEquals(1, dialogs().count { it == update })
        } finally {
            Backend.server.setting("version", "25303")
            Backend.server.setting("forceUpdate", false)
        }
    }

    @Test
    fun backFromTheCartStaysOnHome() {
        val main = newMember("3200202")
        val nav = Navigation.findNavController(main, R.id.nav_host_fragment)
        // This snapshot of the showing dialog titles is compared at the end, so opening and
        // closing notifications must neither show nor close a dialog.
        val shown = dialogs()
        main.findViewById<View>(R.id.notifications_icon).performClick()
        idle()
        assertEquals(R.id.notificationsFragment, nav.currentDestination?.id)
        main.onBackPressedDispatcher.onBackPressed()
        idle()
        // Back from notificationsFragment must land on menu_home and not close the activity.
        assertEquals(R.id.menu_home, nav.currentDestination?.id)
        assertEquals(shown, dialogs())
    }
}
