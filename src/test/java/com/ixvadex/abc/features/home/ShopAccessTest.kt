/*
 * Checks the access rules on MainActivity for one member with no e-mail on file. The drawer's
 * settings, terms and about screens and the events tab open directly, and the shop tab brings up
 * the e-mail form instead. The form rejects an address without "@" and stores nothing, then
 * accepts a valid one. After that the shop opens and the bottom bar switches to it. email() reads
 * the server's profile for the same number that memberWithoutEmail creates.
 */
package com.ixvadex.abc.features.home

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.navigation.Navigation
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import com.google.android.material.textfield.TextInputLayout
import com.ixvadex.abc.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import support.Backend
import support.app
import support.idle
import support.memberWithoutEmail
import support.screen

// Access on the main screen: only the shop's own screens wait for the shop customer
// token, and a member whom the shop refuses for want of an e-mail (455) is asked for one.
@RunWith(RobolectricTestRunner::class)
class ShopAccessTest {

    companion object {
        @BeforeClass @JvmStatic fun backend() { Backend.server }
    }

    /**
     * Gson returns null for a missing key, so this is null until the server's profile has an Email
     * entry.
     */
    private fun email() = Backend.server.member("+9613190001").getAsJsonObject("profile").get("Email")

    @Test
    fun aMemberWithoutAnEmailOpensTheOtherScreensAndGivesOneForTheShop() {
        val main = memberWithoutEmail("3190001")
        val nav = Navigation.findNavController(main, R.id.nav_host_fragment)
        val drawer = main.findViewById<NavigationView>(R.id.navigationView).menu
        val bar = main.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        // Each drawer entry must open its own destination even though the member holds no shop
        // token.
        for (destination in listOf(R.id.settingsFragment, R.id.termsFragment, R.id.aboutFragment)) {
            drawer.performIdentifierAction(destination, 0)
            idle()
            assertEquals(destination, nav.currentDestination?.id)
        }
        bar.selectedItemId = R.id.menu_events
        idle()
        assertEquals(R.id.menu_events, nav.currentDestination?.id)
        // After opening only screens outside the shop, the session's getArtist() must still return
        // an empty string.
        assertEquals("", main.session.getArtist())
        // the shop refuses the member: the e-mail form shows over the events, which stay selected
        bar.selectedItemId = R.id.menu_shop
        idle()
        // The refused shop tab leaves events selected, because the form opens instead of the shop.
        assertEquals(R.id.menu_events, bar.selectedItemId)
        val form = ShadowDialog.getLatestDialog() as AlertDialog
        val field = form.findViewById<TextInputLayout>(R.id.emailLayout)!!
        // Sets the field and presses the positive button. The dialog is reused, so each call reads
        // the same field and error.
        fun save(text: String) {
            field.editText!!.setText(text)
            form.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            idle()
        }
        // With no "@" in the text, the field shows email_invalid and the profile stays without an
        // e-mail.
        save("buyer.mail.example")
        assertEquals(app.getString(R.string.email_invalid), field.error)
        assertNull(email())
        save("buyer@mail.example")
        assertEquals("buyer@mail.example", email().asString)
        // Once the e-mail is saved, the pending shop navigation goes ahead: the category screen
        // opens and the bar moves to menu_shop.
        assertEquals(R.id.categoryFragment, nav.currentDestination?.id)
        assertEquals(R.id.menu_shop, bar.selectedItemId)
        screen(main)
    }
}
