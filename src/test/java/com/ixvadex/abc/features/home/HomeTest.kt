package com.ixvadex.abc.features.home

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.Navigation
import app.shop.ForwardingHandler
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputLayout
import com.huawei.agconnect.applinking.AGConnectAppLinking
import com.ixvadex.abc.R
import com.ixvadex.abc.features.launch.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import support.Backend
import support.app
import support.idle
import support.launch
import support.screen
import support.memberWithoutEmail
import support.newMember

// Home: the newsletter form, the card barcode, deep links to a product.
@RunWith(RobolectricTestRunner::class)
class HomeTest {

    companion object {
        @BeforeClass @JvmStatic fun backend() { Backend.server }
    }

    /**
     * Members are keyed by the full number: "3100001" is looked up as "+9613100001". It gives null
     * while the profile has no "Email".
     */
    private fun email(phone: String) = Backend.server.member("+961$phone").getAsJsonObject("profile").get("Email")

    /** Taps the home's shop button: without a shop token the app asks for an e-mail. */
    private fun emailForm(main: MainActivity): AlertDialog {
        main.findViewById<View>(R.id.switchAuth).performClick()
        idle()
        // The form must be the latest dialog, or the cast fails.
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    /** Types [text] in the form's field and saves; returns the field's error. */
    private fun save(form: AlertDialog, text: String): CharSequence? {
        val field = form.findViewById<TextInputLayout>(R.id.emailLayout)!!
        field.editText!!.setText(text)
        form.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle(1000)  // the thanks (a snackbar of 2.75 s) still shows
        return field.error
    }

    @Test
    fun newsletterFormRejectsBlankAndMalformedEmailsAndSendsAGoodOne() {
        val main = memberWithoutEmail("3100001")
        val form = emailForm(main)
        // A field of only a space counts as blank, not as a malformed address.
        assertEquals(app.getString(R.string.field_required), save(form, " "))
        // A domain without a dot is refused, and nothing is stored until an address passes.
        assertEquals(app.getString(R.string.email_invalid), save(form, "someone@mail"))
        assertNull(email("3100001"))
        save(form, "someone@mail.example")
        // The form closes only once an address is accepted.
        assertEquals(false, form.isShowing)
        assertEquals("someone@mail.example", email("3100001").asString)
        // the thanks shows once: not again when Home's view is built anew
        val thanks = app.getString(R.string.email_subscribed)
        assertTrue(thanks in screen(main))
        val bar = main.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        bar.selectedItemId = R.id.menu_events
        idle()
        // Going to Events and back builds Home's view anew. The 1000 ms after saving plus 500 ms
        // here stay under the snackbar's 2.75 s, so a missing thanks was not shown again rather
        // than timed out.
        bar.selectedItemId = R.id.menu_home
        idle(500)
        assertFalse(thanks in screen(main))
    }

    // Robolectric has neither Google nor Huawei services, so the link that opened MainActivity is
    // resolved here by the AppLinking stand-in and handed to the app's success listener.
    @Test
    fun deepLinkWithASkuOpensTheProductOnlyWithAShopToken() {
        val main = memberWithoutEmail("3100002")
        val link = Intent(app, MainActivity::class.java).setData(Uri.parse("https://abc.page.link/?sku=DR-100"))
        // Each call launches a fresh MainActivity with the link. True only when it lands on the
        // product details.
        fun opened() = launch(MainActivity::class.java, link).let {
            AGConnectAppLinking.getInstance().getEvreTo(it).addOnSuccessListener(ForwardingHandler(0, it))
            idle()
            Navigation.findNavController(it, R.id.nav_host_fragment).currentDestination?.id == R.id.shopItemDetailsFragment
        }
        // Without a shop token the link does not open the product.
        assertEquals(false, opened())
        save(emailForm(main), "buyer@mail.example")
        main.findViewById<View>(R.id.switchAuth).performClick() // now the shop token comes
        idle()
        assertEquals(true, opened())
    }

    @Test
    fun employeeNeverSeesTheBarcode() {
        var main = newMember("3100003")
        val card = Backend.server.member("+9613100003").getAsJsonObject("card").get("CardNumber").asString
        // The texts from screen(main) are not used; only the barcode views are read.
        fun barcode() = screen(main).let {
            if (main.findViewById<View>(R.id.barcode).visibility == View.VISIBLE) main.findViewById<TextView>(R.id.barcodeNumber).text.toString() else null
        }
        assertEquals(card, barcode())
        // commit writes synchronously, so the flag is stored before the splash starts.
        app.getSharedPreferences("com.ixvadex.abc_preferences", 0).edit().putBoolean("pref_is_employee", true).commit()
        launch(SplashActivity::class.java, Intent(app, SplashActivity::class.java))  // the app opened again
        // main is reassigned, so barcode() reads the newly launched screen.
        main = launch(MainActivity::class.java)
        assertNull(barcode())
    }
}
