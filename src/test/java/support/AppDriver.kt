package support

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.arch.core.internal.SafeIterableMap
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import backend.BackendServer
import com.ixvadex.abc.R
import com.ixvadex.abc.features.account.MyProfileFragment
import com.ixvadex.abc.features.authentication.LoginActivity
import com.ixvadex.abc.features.authentication.NewProfileActivity
import com.ixvadex.abc.features.authentication.VerificationActivity
import com.ixvadex.abc.features.card.SetCardActivity
import com.ixvadex.abc.features.home.MainActivity
import com.ixvadex.abc.features.launch.SplashActivity
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * Drives the app as a user would under Robolectric, against one backend replacement per JVM. Call
 * [Backend.server] in a @BeforeClass, so that the abc.backend setting is in place before App builds
 * its clients.
 */
object Backend {
    val server: BackendServer by lazy {
        // Port 0 takes any free port. Because the value is lazy, the property is set once per JVM.
        BackendServer.start(0).also { System.setProperty("abc.backend", it.url()) }
    }
}

val app: Application get() = RuntimeEnvironment.getApplication()

/** Runs the main looper for [millis] of clock time, letting network replies arrive meanwhile. */
fun idle(millis: Long = 3000) {
    // The default 3000 ms runs 30 steps of 100 ms looper time. Each step also sleeps 20 ms of real
    // time so that backend threads can answer.
    repeat((millis / 100).toInt()) {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        Thread.sleep(20)
    }
}

/** The texts that a screen shows: its title, then every visible text in layout order. */
fun screen(activity: Activity): List<String> {
    val out = mutableListOf<String>()
    fun walk(v: View) {
        // An invisible view hides its whole subtree, so its children are not walked.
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

/** The screens launched since the process started. */
private val screens = mutableListOf<ActivityController<*>>()

/** Starts the activity that the app last started (or [intent]), through its whole lifecycle. */
fun <T : Activity> launch(type: Class<T>, intent: Intent? = shadowOf(app).nextStartedActivity): T {
    // The default argument takes the intent from Robolectric's queue, so each started activity can
    // be launched only once.
    val started = intent ?: Intent(app, type)
    check(started.component?.className == type.name) { "expected ${type.name}, the app started $started" }
    // Dialogs shown before this launch are counted so that awaitSplash looks only at dialogs from
    // this splash.
    val dialogs = ShadowDialog.getShownDialogs().size
    return Robolectric.buildActivity(type, started).setup().also { screens += it }.get().also {
        idle()
        if (it is SplashActivity) awaitSplash(it, dialogs)
    }
}

/**
 * This host has no push service, so a splash that finds no push id waits 10 s (real time) for one
 * at each fetch before it goes on: idles until it has finished or asks something (25 s at most).
 */
private fun awaitSplash(splash: Activity, dialogs: Int) {
    val end = System.currentTimeMillis() + 25_000
    while (System.currentTimeMillis() < end && !splash.isFinishing &&
        ShadowDialog.getShownDialogs().drop(dialogs).none { it is AlertDialog && it.isShowing }) idle(100)
}

/**
 * The host's part at the app's process start: androidx.startup's InitializationProvider runs the
 * initializers that the manifest names (ProcessLifecycleOwner, which App observes). Each test has a
 * new App in the same JVM, where those singletons live on: they are first set back to a new
 * process's state, keeping only the observer that this App added (the newest).
 */
fun startProcess() {
    fun field(type: Class<*>, name: String) = type.getDeclaredField(name).apply { isAccessible = true }
    // Clearing the singleton makes AppInitializer run the manifest's initializers again when the
    // provider is set up below.
    field(AppInitializer::class.java, "sInstance").set(null, null)
    val owner = ProcessLifecycleOwner.get()
    // These are a fresh process's values: no started or resumed screens, with pause and stop
    // already reported.
    listOf("startedCounter" to 0, "resumedCounter" to 0, "pauseSent" to true, "stopSent" to true)
        .forEach { (name, value) -> field(owner.javaClass, name).set(owner, value) }
    val registry = owner.lifecycle as LifecycleRegistry
    @Suppress("UNCHECKED_CAST")
    val observers = field(LifecycleRegistry::class.java, "observerMap").get(registry) as SafeIterableMap<LifecycleObserver, *>
    val own = observers.newest()?.key
    // The keys are copied into a list before removal, so the map is not changed while it is
    // iterated.
    observers.map { it.key }.filter { it !== own }.forEach(registry::removeObserver)
    // Controllers from earlier tests are dropped, so leaveAndReturn touches only this test's
    // screens.
    screens.clear()
    Robolectric.setupContentProvider(InitializationProvider::class.java)
}

/** The user leaves the app (Home) and opens it again on [activity]: every screen stops, then [activity] starts. */
fun leaveAndReturn(activity: Activity) {
    screens.forEach { it.pause().stop() }
    idle(1000) // ProcessLifecycleOwner reports the stop 700 ms after the last screen paused
    // Throws NoSuchElementException if [activity] was not launched through [launch] in this
    // process.
    screens.first { it.get() === activity }.restart().resume()
    idle()
}

/** Like [launch], for a screen that the app must have started itself. */
fun <T : Activity> started(type: Class<T>): T =
    launch(type, checkNotNull(shadowOf(app).nextStartedActivity) { "the app started no ${type.name}" })

/** A first run with the walkthrough seen and notifications allowed. */
fun freshInstall() {
    startProcess()
    shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    // commit() writes synchronously, so the flag is set before the splash reads it.
    app.getSharedPreferences("com.ixvadex.abc_preferences", 0).edit().putBoolean("pref_wizard_shown", true).commit()
}

/**
 * Signs in from the launcher: splash, login with the local number, then the PIN that the backend
 * replacement "sent by SMS". Returns the verification screen, after which the app starts the next one.
 */
fun signIn(localNumber: String): VerificationActivity {
    freshInstall()
    // Nothing has started the splash yet, so it gets an explicit launcher intent.
    screen(launch(SplashActivity::class.java, Intent(app, SplashActivity::class.java)))
    val login = launch(LoginActivity::class.java)
    screen(login)
    login.findViewById<EditText>(R.id.editTextPhone).setText(localNumber)
    login.findViewById<View>(R.id.button).performClick()
    val verification = launch(VerificationActivity::class.java)
    screen(verification)
    // The backend keys PINs by the full number, with the +961 prefix added to the local number.
    val pin = Backend.server.lastPin("+961$localNumber")
    val inputs = verification.findViewById<ViewGroup>(R.id.pinView)
    // The PIN view has one EditText per digit, in order.
    pin.forEachIndexed { i, digit -> (inputs.getChildAt(i) as EditText).setText(digit.toString()) }
    verification.findViewById<View>(R.id.button).performClick()
    idle()
    return verification
}

/**
 * A new member signs in and takes the card step from its toolbar menu: types [card] and submits it,
 * or requests a new card when null (the splash takes it and closes). Returns the first profile,
 * the screen beneath, that the app shows next.
 */
fun cardStep(localNumber: String, card: String? = null): NewProfileActivity {
    signIn(localNumber)
    val set = started(SetCardActivity::class.java)
    shadowOf(set).setIsTaskRoot(false)  // the route opened it over the next screen (Robolectric keeps no task)
    screen(set)
    val menu = set.findViewById<Toolbar>(R.id.toolbar).menu
    if (card != null) {
        set.findViewById<EditText>(R.id.cardNumberEdit).setText(card)
        menu.performIdentifierAction(R.id.action_submit_card, 0)
    } else {
        menu.performIdentifierAction(R.id.action_new_card, 0)
        idle()
        // Requesting a new card brings up the splash, which must close by itself.
        check(started(SplashActivity::class.java).isFinishing)
    }
    idle()
    check(set.isFinishing)
    // the first profile is the screen beneath, that a linked card or the splash returns to
    return started(NewProfileActivity::class.java).also { screen(it) }
}

/** A new member from the launcher through the app's own screens: PIN, card (links [card], or requests a new one when null), first profile, main screen. */
fun newMember(localNumber: String, card: String? = null): MainActivity {
    val form = cardStep(localNumber, card)
    // the first profile shows the member's card first; its cancel leads to the form
    ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.buttonCancel)?.performClick()
    val profile = form.supportFragmentManager.findFragmentById(R.id.frameLayoutContainer) as MyProfileFragment
    fun text(id: Int, value: String) = form.findViewById<EditText>(id).setText(value)
    text(R.id.firstNameEdit, "Nour")
    text(R.id.familyNameEdit, "Khoury")
    text(R.id.emailEdit, "m$localNumber@mail.example")
    form.findViewById<View>(R.id.dateOfBirthEdit).performClick()
    idle()
    (profile.childFragmentManager.findFragmentByTag("DatePickerDialog") as DatePickerDialog).apply {
        onDayOfMonthSelected(1990, 2, 2)
        notifyOnDateListener()  // its OK button
    }
    pickAddress(profile, "Beirut")
    form.findViewById<View>(R.id.submitButton).performClick()
    idle()
    return started(MainActivity::class.java).also { screen(it) }
}

/** Fills the address picker that a profile form's address field opens, with [city] among the loaded cities. */
fun pickAddress(profile: MyProfileFragment, city: String) {
    profile.binding!!.receiverAddress.performClick()
    idle()
    val picker = (profile.childFragmentManager.findFragmentByTag("CountryPicker") as DialogFragment).dialog as AlertDialog
    val cities = picker.findViewById<Spinner>(R.id.region)!!
    // first() throws if [city] is not among the loaded cities, so the idle after the click must
    // have let them arrive.
    cities.setSelection((0 until cities.count).first { cities.getItemAtPosition(it) == city })
    picker.findViewById<EditText>(R.id.street)!!.setText("Hamra")
    picker.findViewById<EditText>(R.id.building)!!.setText("Sahmarani")
    picker.findViewById<EditText>(R.id.floor)!!.setText("4")
    picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    idle()
}

/** A new member who takes a new card, leaves the first profile for later and opens the app again: the main screen, no e-mail on file. */
fun memberWithoutEmail(localNumber: String): MainActivity {
    // Backing out of the first profile leaves it unfilled. The app is then reopened from the
    // launcher.
    cardStep(localNumber).onBackPressedDispatcher.onBackPressed()
    launch(SplashActivity::class.java, Intent(app, SplashActivity::class.java))
    return started(MainActivity::class.java)
}
