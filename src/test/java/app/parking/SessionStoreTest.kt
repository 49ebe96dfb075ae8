/*
 * Builds the session twice over the same preferences to stand for a restart, and checks both the
 * raw stored strings and the tokens that are read back. startSession creates fresh factory
 * instances on each call. Only what was saved through the preferences can carry the tokens over to
 * the second session.
 */
package app.parking

import android.app.Application
import android.content.SharedPreferences
import api.ApiBindingFactory
import app.data.PlaybackControls
import app.data.artist
import app.data.genre
import app.di.AppBindingFactory
import app.launch.UseCaseBindingFactory
import app.repository.RepositoryFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import javax.inject.Provider

// Tokens are kept encrypted at rest and read back equal after a restart.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SessionStoreTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    // The preferences -> store -> PrefUtils -> session chain, built as AppComponent builds it.
    private fun startSession(): Pair<PlaybackControls, SharedPreferences> {
        // Each call gets the preferences from the factory again. The restart check relies on both
        // calls reaching the same stored data.
        val prefs = UseCaseBindingFactory<SharedPreferences>(Provider { app }, 5).get()
        val store = AppBindingFactory<Any>(Provider { prefs }, 8)
        val prefUtils = ApiBindingFactory<Any>(store, Provider { prefs }, 2)
        return RepositoryFactory<PlaybackControls>(prefUtils, Provider { app }, 2).get() to prefs
    }

    @Test
    fun tokensSurviveRestartEncrypted() {
        val (session, prefs) = startSession()
        session.genre = "loyalty-7f3a"
        session.artist = "shop-91bc"

        // The raw value must be non-empty and must not contain the plain token, which shows that
        // it was written in a transformed form.
        val raw = prefs.getString("pref_access_token", "")!!
        assertFalse(raw.isEmpty() || raw.contains("loyalty-7f3a"))
        assertFalse(prefs.getString("pref_shop_customer_token", "")!!.contains("shop-91bc"))

        // A second session, built independently, must turn the stored strings back into exactly
        // the tokens that were set.
        val (restarted, _) = startSession()
        assertEquals("loyalty-7f3a", restarted.genre)
        assertEquals("shop-91bc", restarted.artist)
    }
}
