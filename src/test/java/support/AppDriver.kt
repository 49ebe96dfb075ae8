package support

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import backend.BackendServer
import com.ixvadex.abc.R
import com.ixvadex.abc.features.authentication.LoginActivity
import com.ixvadex.abc.features.authentication.VerificationActivity
import com.ixvadex.abc.features.home.MainActivity
import com.ixvadex.abc.features.launch.SplashActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * Drives the app as a user would under Robolectric, against one backend replacement per JVM. Call
 * [Backend.server] in a @BeforeClass, so that the abc.backend setting is in place before App builds
 * its clients.
 */
object Backend {
    val server: BackendServer by lazy {
        BackendServer.start(0).also { System.setProperty("abc.backend", it.url()) }
    }
}

val app: Application get() = RuntimeEnvironment.getApplication()

/** Runs the main looper for [millis] of clock time, letting network replies arrive meanwhile. */
fun idle(millis: Long = 3000) {
    repeat((millis / 100).toInt()) {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        Thread.sleep(20)
    }
}

/** The texts that a screen shows: its title, then every visible text in layout order. */
fun screen(activity: Activity): List<String> {
    val out = mutableListOf<String>()
    fun walk(v: View) {
        if (v.visibility != View.VISIBLE) return
        if (v is TextView && v.text.isNotBlank()) out += v.text.toString()
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    walk(activity.window.decorView)
    println("[screen] ${activity.javaClass.simpleName} \"${activity.title}\": ${out.joinToString(" | ")}")
    return out
}

/** The Compose node under [root] (merged, as a user sees it) whose text or content description starts with [text]. */
fun compose(root: View, text: String): SemanticsNode? {
    fun roots(v: View): List<RootForTest> = when (v) {
        is RootForTest -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
        else -> emptyList()
    }
    // laid out first, as drawing does on a device (lazy lists compose their items then)
    return roots(root).onEach { it.measureAndLayoutForTest() }.flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }.firstOrNull { n ->
        (n.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text } +
            n.config.getOrElseNullable(SemanticsProperties.ContentDescription) { null }.orEmpty()).any { it.startsWith(text) }
    }
}

/** Starts the activity that the app last started (or [intent]), through its whole lifecycle. */
fun <T : Activity> launch(type: Class<T>, intent: Intent? = shadowOf(app).nextStartedActivity): T {
    val started = intent ?: Intent(app, type)
    check(started.component?.className == type.name) { "expected ${type.name}, the app started $started" }
    return Robolectric.buildActivity(type, started).setup().get().also { idle() }
}

/** A first run with the walkthrough seen and notifications allowed. */
fun freshInstall() {
    shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    app.getSharedPreferences("com.ixvadex.abc_preferences", 0).edit().putBoolean("pref_wizard_shown", true).commit()
}

/**
 * Signs in from the launcher: splash, login with the local number, then the PIN that the backend
 * replacement "sent by SMS". Returns the verification screen, after which the app starts the next one.
 */
fun signIn(localNumber: String): VerificationActivity {
    freshInstall()
    screen(launch(SplashActivity::class.java, Intent(app, SplashActivity::class.java)))
    val login = launch(LoginActivity::class.java)
    screen(login)
    login.findViewById<EditText>(R.id.editTextPhone).setText(localNumber)
    login.findViewById<View>(R.id.button).performClick()
    val verification = launch(VerificationActivity::class.java)
    screen(verification)
    val pin = Backend.server.lastPin("+961$localNumber")
    val inputs = verification.findViewById<ViewGroup>(R.id.pinView)
    pin.forEachIndexed { i, digit -> (inputs.getChildAt(i) as EditText).setText(digit.toString()) }
    verification.findViewById<View>(R.id.button).performClick()
    idle()
    return verification
}

/** Temporary stand-in for issue 19's newMember (the lead swaps in the real one on merge). */
fun newMember(localNumber: String, card: String? = null): MainActivity {
    signIn(localNumber); return launch(MainActivity::class.java)
}
