/*
 * Walks one new member through the EV screens in the order the app opens them, launching each
 * activity with support.launch after the action that leads to it. After each step the server's
 * vehicle list shows what was sent. The second test stores a stale EV token, encrypted with the
 * app's Encryptor, and expects opening the register screen to leave a value that decrypts to an
 * empty string.
 */
package com.ixvadex.abc.features.evdetro

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.google.android.material.navigation.NavigationView
import com.google.android.material.textfield.TextInputLayout
import com.ixvadex.abc.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import android.webkit.WebView
import org.robolectric.Shadows.shadowOf
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import security.Encryptor
import support.Backend
import support.app
import support.idle
import support.launch
import support.screen
import support.newMember
import support.signIn

// EV parking: the member registers with the EV service, adds a car, then deletes it.
@RunWith(RobolectricTestRunner::class)
class ParkingTest {

    companion object {
        @BeforeClass @JvmStatic fun backend() { Backend.server }
    }

    /**
     * The phone here must match the one passed to newMember in the first test.
     */
    private fun vehicles() = Backend.server.member("+9613141401").getAsJsonArray("vehicles")

    @Test
    fun aCarIsAddedWithAPlateOnlyOffersTheCardPageAndIsDeleted() {
        val main = newMember("3141401")
        main.findViewById<NavigationView>(R.id.navigationView).menu.performIdentifierAction(R.id.drawer_evdetro, 0)
        // The register screen's secondary button is pressed before any car is added.
        launch(EvdetroRegisterActivity::class.java).findViewById<View>(R.id.secondaryButton).performClick()
        idle()
        val add = launch(EvdetroAddCarActivity::class.java)
        val plate = add.findViewById<TextInputLayout>(R.id.carPlateNumberTextLayout)
        add.findViewById<TextInputLayout>(R.id.carTypeLayout).editText!!.setText("Tesla")
        // a blank plate is refused on the form, nothing reaches the server
        plate.editText!!.setText("  ")
        add.findViewById<View>(R.id.button).performClick()
        idle()
        assertEquals("This field is required", plate.error)
        assertEquals(0, vehicles().size())
        plate.editText!!.setText("B 14101")
        add.findViewById<View>(R.id.button).performClick()
        idle()
        // With a plate filled in, the car is stored and the next screen shows the no-card title.
        assertTrue(screen(launch(EvdetroAddedCarActivity::class.java)).contains(app.getString(R.string.added_car_has_no_car_title)))
        val car = vehicles()[0].asJsonObject
        // The plate and car type typed on the form arrive on the server as plateNumber and
        // carName.
        assertEquals(listOf("B 14101", "Tesla"), listOf(car["plateNumber"].asString, car["carName"].asString))
        // EV parking again: the member has a car now, so the car's page opens; with no card yet it offers the card page
        main.findViewById<NavigationView>(R.id.navigationView).menu.performIdentifierAction(R.id.drawer_evdetro, 0)
        launch(EvdetroRegisterActivity::class.java)
        val info = launch(EvdetroCarInfoActivity::class.java)
        assertTrue(screen(info).any { "B 14101" in it })
        // The add-card button is visible because the member has no card yet.
        assertTrue(info.findViewById<View>(R.id.addCreditCardButton).isShown)
        info.findViewById<View>(R.id.addCreditCardButton).performClick()
        idle()
        val page = launch(EvdetroAddCreditCardWebActivity::class.java)
        // The card page's web view loads a URL that contains the card-payment path.
        assertTrue(shadowOf(page.findViewById<WebView>(R.id.secondWebView)).lastLoadedUrl.contains("/api/cardPayment/"))
        info.findViewById<View>(R.id.deleteCarButton).performClick()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(0, vehicles().size())
    }

    @Test
    fun aStaleEvTokenThatTheVehiclesServerRefusesIsCleared() {
        signIn("3141404")
        val prefs = app.getSharedPreferences("com.ixvadex.abc_preferences", 0)
        // The token is written through the app's Encryptor and committed at once, so the screen
        // reads it as a stored token.
        prefs.edit().putString("pref_evdetro_access_token", Encryptor(app).encrypt("stale")).commit()
        launch(EvdetroRegisterActivity::class.java, Intent(app, EvdetroRegisterActivity::class.java))
        // After the register screen opens, the refused token is replaced by a value that decrypts
        // to an empty string.
        assertEquals("", Encryptor(app).decrypt(prefs.getString("pref_evdetro_access_token", "")!!))
    }
}
