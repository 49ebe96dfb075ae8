/*
 * Opens About from the drawer of a freshly signed-in member and checks the Compose content against
 * what the backend replacement seeds: the venue name, which social links appear, and that tapping
 * one starts a view intent for its address. It then opens the call menu item and expects a dialog
 * that lists at least one number.
 */
package com.ixvadex.abc.features.about

import android.content.Intent
import androidx.appcompat.app.AlertDialog
import android.widget.ListView
import androidx.compose.ui.semantics.SemanticsActions
import com.google.android.material.navigation.NavigationView
import com.ixvadex.abc.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import support.Backend
import support.app
import support.compose
import support.idle
import support.newMember

// About: the venue's name and social links from the loyalty GetAbout, its call list.
@RunWith(RobolectricTestRunner::class)
class AboutTest {

    companion object {
        /**
         * Backend.server is referenced before any test, so the shared backend is in place before
         * newMember runs.
         */
        @BeforeClass @JvmStatic fun backend() { Backend.server }
    }

    @Test
    fun aboutShowsTheVenueAndItsLinksFromTheBackend() {
        val main = newMember("3151501")
        main.findViewById<NavigationView>(R.id.navigationView).menu.performIdentifierAction(R.id.aboutFragment, 0)
        idle(6000) // the shop token, then GetAbout
        val root = main.window.decorView
        assertNotNull(compose(root, "ABC Malls"))
        // the seeded venue has no Twitter page
        assertNull(compose(root, "Twitter"))
        for (link in listOf("Youtube", "Facebook")) assertNotNull(link, compose(root, link))
        // The link is tapped through its Compose semantics click action, because it is not a plain
        // View that performClick could reach.
        compose(root, "Instagram")!!.config[SemanticsActions.OnClick].action!!()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "https://instagram.example/abc", opened.action to opened.dataString)
        shadowOf(main).clickMenuItem(R.id.menu_call)
        idle()
        // The call choices come back as the list of the latest AlertDialog. A non-zero count means
        // at least one number was loaded.
        val numbers = (ShadowDialog.getLatestDialog() as AlertDialog).listView as ListView
        assertTrue(numbers.adapter.count > 0)
    }
}
