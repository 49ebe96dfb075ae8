/*
 * Launches the entry screens one at a time and learns where each sends the app by taking the next
 * started activity from the application's shadow. Tests that need an empty state call
 * freshInstall, and those that need a member call support.signIn first. Tests that change server
 * settings restore them in finally, so later tests in the class see the defaults. Each test checks
 * one rule on its screen: phone and PIN length, the employee ID format, how the splash treats a
 * version notice or an expired token, skipping the walkthrough, and a tapped push.
 */
package com.ixvadex.abc.features.authentication

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.Manifest
import androidx.appcompat.app.AlertDialog
import androidx.viewpager.widget.ViewPager
import app.model2.PushInfo
import com.google.android.material.textfield.TextInputLayout
import com.ixvadex.abc.R
import com.ixvadex.abc.features.card.SetCardActivity
import com.ixvadex.abc.features.help.WizardActivity
import com.ixvadex.abc.features.home.MainActivity
import com.ixvadex.abc.features.launch.PushActivity
import com.ixvadex.abc.features.launch.SplashActivity
import com.ixvadex.abc.features.login.EmployeeFormActivity
import org.junit.Assert.assertEquals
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
import support.freshInstall
import support.idle
import support.launch
import support.screen
import support.signIn

// Launch and sign-in: splash, login, PIN, employee form, against the backend replacement.
@RunWith(RobolectricTestRunner::class)
class SignInTest {

    companion object {
        @BeforeClass @JvmStatic fun backend() { Backend.server }
    }

    /**
     * Each call takes one activity off the started queue and returns its class name, or null when
     * the queue is empty.
     */
    private fun started(): String? = shadowOf(app).nextStartedActivity?.component?.className

    private fun splash() = launch(SplashActivity::class.java, Intent(app, SplashActivity::class.java))

    @Test
    fun signUpAndVerifyKeepTheMembersTokenInTheSession() {
        val session = signIn("3900001").session
        // The session's token must equal the token the server stored for that member.
        assertEquals(Backend.server.member("+9613900001").get("token").asString, session.getGenre())
        // a new member has no card yet: the card step comes next
        assertEquals(SetCardActivity::class.java.name, started())
    }

    @Test
    fun loginRefusesAPhoneShorterThanFiveDigits() {
        freshInstall()
        val login = launch(LoginActivity::class.java, Intent(app, LoginActivity::class.java))
        // The attempts run in order: empty, four digits with spaces around them, then five digits.
        // Only the last one passes.
        for (phone in listOf("", " 3900 ", "39002")) {
            login.findViewById<EditText>(R.id.editTextPhone).setText(phone)
            login.findViewById<View>(R.id.button).performClick()
            idle(300)
        }
        // The error text from the earlier attempts is still on screen after the valid one.
        assertTrue(screen(login).contains("Phone is not valid"))
        // The single started activity carries the accepted phone with +961 in front. started()
        // then finds nothing more, so only one attempt went through.
        val next = shadowOf(app).nextStartedActivity
        assertEquals("+96139002", next.getStringExtra("key_phone"))
        assertNull(started())
    }

    @Test
    fun verificationRefusesAPinThatIsNotFourDigits() {
        freshInstall()
        val verification = launch(VerificationActivity::class.java,
            Intent(app, VerificationActivity::class.java).putExtra("key_phone", "+9613900002"))
        val inputs = verification.findViewById<ViewGroup>(R.id.pinView)
        // Only the first three of the four PIN digits are typed.
        Backend.server.lastPin("+9613900002").take(3).forEachIndexed { i, digit ->
            (inputs.getChildAt(i) as EditText).setText(digit.toString())
        }
        verification.findViewById<View>(R.id.button).performClick()
        idle(500)
        assertTrue(screen(verification).contains("The verification code should be 4 digits"))
        // No member record exists, so the short PIN never led to a verification.
        assertNull(Backend.server.member("+9613900002"))
    }

    @Test
    fun employeeFormAsksForADigitsOnlyEmployeeId() {
        freshInstall()
        val form = launch(EmployeeFormActivity::class.java, Intent(app, EmployeeFormActivity::class.java))
        val id = form.findViewById<TextInputLayout>(R.id.idLayout)
        // The required-field error shows as soon as the form opens, before any typing.
        assertEquals("This field is required", id.error)
        id.editText!!.setText("E-12")
        // idle(300) lets the check run after the text changes. "E-12" is not digits only, while
        // "1042" passes.
        idle(300)
        assertEquals("Invalid employee ID", id.error)
        id.editText!!.setText("1042")
        idle(300)
        assertNull(id.error)
    }

    @Test
    fun aNewerAppVersionOnTheServerDoesNotHoldTheSignedInMemberOnTheSplash() {
        signIn("3900003")
        // Starts left over from signing in are cleared, so started() reads only what the splash
        // launches.
        shadowOf(app).clearNextStartedActivities()
        // The server reports a higher version with a forced update, and the member is still
        // expected to reach MainActivity.
        Backend.server.setting("version", "25304")
        Backend.server.setting("forceUpdate", true)
        try {
            splash()
            assertEquals(MainActivity::class.java.name, started())
        } finally {
            // finally restores the settings even when the assertion fails, because every test
            // shares this backend.
            Backend.server.setting("version", "25303")
            Backend.server.setting("forceUpdate", false)
        }
    }

    @Test
    fun anExpiredSessionEndsOnTheSplashAndSendsTheMemberToSignIn() {
        val session = signIn("3900004").session
        shadowOf(app).clearNextStartedActivities()
        // The stored token is replaced with one the backend does not know.
        session.setGenre("expired")
        splash()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Your session has expired, please sign in again",
            dialog.findViewById<TextView>(android.R.id.message)?.text.toString())
        // The session token is already empty while the dialog is showing, before OK is pressed.
        assertEquals("", session.getGenre())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle(300)
        assertEquals(LoginActivity::class.java.name, started())
    }

    @Test
    fun theWalkthroughShowsOnTheFirstRunOnlyAndLeadsToSignIn() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        splash()
        val wizard = launch(WizardActivity::class.java)
        // The pager moves to its last page and the menu is rebuilt, so the skip item exists before
        // it is clicked.
        wizard.findViewById<ViewPager>(R.id.viewPager).currentItem = 2
        wizard.invalidateOptionsMenu()
        idle(300)
        assertTrue(shadowOf(wizard).clickMenuItem(R.id.toolbar_item_skip))
        // A second splash after skipping goes straight to login and does not show the walkthrough
        // again.
        launch(SplashActivity::class.java)
        assertEquals(LoginActivity::class.java.name, started())
    }

    @Test
    fun aTappedPushShowsItsMessageAndOpensTheApp() {
        val push = launch(PushActivity::class.java, Intent(app, PushActivity::class.java)
            .putExtra("info", PushInfo("Spring sale", "Up to 30% off this weekend", null)))
        // Both the title and the body from the PushInfo extra must appear on screen.
        assertTrue(screen(push).containsAll(listOf("Spring sale", "Up to 30% off this weekend")))
        push.findViewById<View>(R.id.secondaryButton).performClick()
        assertEquals(SplashActivity::class.java.name, started())
    }
}
