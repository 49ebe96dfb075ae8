/*
 * Logging out from the settings screen must clear all three stored tokens, start LoginActivity and
 * finish MainActivity. token() reads a token from the app's default preferences file and decrypts
 * it with Encryptor. The test first checks that the new member holds an access token, then runs
 * the Compose "Log out" click action and checks the result.
 */
package com.ixvadex.abc.features.settings

import androidx.compose.ui.semantics.SemanticsActions
import com.google.android.material.navigation.NavigationView
import com.ixvadex.abc.R
import com.ixvadex.abc.features.authentication.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import security.Encryptor
import support.Backend
import support.compose
import support.app
import support.idle
import support.newMember

// Settings: logging out clears the stored tokens and returns to the login screen.
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    companion object {
        @BeforeClass @JvmStatic fun backend() { Backend.server }
    }

    /**
     * A missing preference is read as an empty string before it is decrypted.
     */
    private fun token(name: String) =
        Encryptor(app).decrypt(app.getSharedPreferences("com.ixvadex.abc_preferences", 0).getString(name, "")!!)

    @Test
    fun logoutClearsTheStoredTokensAndReturnsToLogin() {
        val main = newMember("3141403")
        // Checked first so that the later empty values show the logout cleared the token, not that
        // none was ever stored.
        assertNotEquals("", token("pref_access_token"))
        main.findViewById<NavigationView>(R.id.navigationView).menu.performIdentifierAction(R.id.settingsFragment, 0)
        idle()
        // !! fails the test here when the settings screen shows no "Log out" node.
        val logout = compose(main.window.decorView, "Log out")!!
        logout.config[SemanticsActions.OnClick].action!!()
        idle()
        // The access, evdetro and shop customer tokens are all expected to read as empty after
        // logout.
        assertEquals(listOf("", "", ""), listOf("pref_access_token", "pref_evdetro_access_token", "pref_shop_customer_token").map(::token))
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(main.isFinishing)
    }
}
