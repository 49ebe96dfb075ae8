/*
 * Startup screen that plays a logo animation, then calls session.play() on a background thread and
 * asks the view model for the needed state. A fetchNeededState success leads to the walkthrough,
 * the login screen, or a fresh login through loginState. A loginState success opens the main
 * screen, or only closes this one when launched with "key_from_card". Failures show dialogs that
 * retry, log out or finish. The LaunchGuard check runs before any of this, and a blocked launch
 * stops everything else.
 */
package com.ixvadex.abc.features.launch

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.ui.base.BaseActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.onesignal.OneSignal
import com.ixvadex.abc.R
import com.ixvadex.abc.features.authentication.LoginActivity
import com.ixvadex.abc.features.help.WizardActivity
import com.ixvadex.abc.features.home.MainActivity
import databinding.SplashBinding
import guard.LaunchGuard
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import app.data.PlaybackControls
import profile.ProfileHelper
import app.launch.bindings.SplashViewModel
import app.launch.bindings.NotificationPermissionRequester
import viewmodel.ViewModelFactory

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivity() {

    /**
     * setContentView uses this before the guard check, so a blocked launch still shows the splash
     * layout.
     */
    val binding: SplashBinding by lazy { SplashBinding.inflate(layoutInflater) }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var session: PlaybackControls


    /**
     * Needs viewModelFactory to be injected before first use. The first read happens when the
     * collectors are registered in onCreate.
     */
    val viewModel: SplashViewModel by lazy {
        ViewModelProvider(viewModelStore, viewModelFactory)[SplashViewModel::class.java]
    }

    @Inject
    lateinit var userPreferences: ProfileHelper

    /**
     * When true, a successful login closes the splash instead of opening MainActivity.
     */
    private var fromCard: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        if (LaunchGuard.isBlocked(this)) {
            LaunchGuard.handleBlocked(this)
            // Returning here means no observers, no animation and no fetch for a blocked launch.
            return
        }

        // A missing intent or a missing extra both give false.
        fromCard = intent?.getBooleanExtra("key_from_card", false) ?: false

        viewModel.fetchNeededState.dispatchCollectors(this) {
            showProgress = { binding.progressBar.visibility = View.VISIBLE }
            onSuccess = { signedIn -> binding.progressBar.visibility = View.INVISIBLE; route(signedIn) }
            // Retry repeats fetchNeeded with its default argument, not the false used for update
            // pushes.
            onError = { message -> showRetryDialog(message) { viewModel.fetchNeeded() } }
        }

        viewModel.notificationPermissionEvent.observe(this) {
            // Each permission event starts its own coroutine, and the requester is handed this
            // activity.
            lifecycleScope.launch { NotificationPermissionRequester(this@SplashActivity).request() }
        }
        // An update-push event triggers another fetch, one that goes on past the version check.
        viewModel.updatePushEvent.observe(this) {
            viewModel.fetchNeeded(false)
        }
        viewModel.loginState.dispatchCollectors(this) {
            showProgress = { binding.progressBar.visibility = View.VISIBLE }
            hideProgress = { binding.progressBar.visibility = View.INVISIBLE }
            // This flow is fed by viewModel.login(), which route calls for a signed-in member.
            onSuccess = { if (fromCard) finish() else openMain() }
            onError = { message -> showErrorDialog(message) }
        }

        lifecycleScope.launch {
            binding.logo.apply {
                // The logo grows from half size to full size over 500 ms after a 200 ms start
                // delay, finishing at 700 ms. That matches delay(700), so the fetch starts once
                // the animation is done.
                scaleX = 0.5f
                scaleY = 0.5f
                animate().scaleX(1F).scaleY(1F).setStartDelay(200)
                    .setDuration(500)
                    .start()

            }
            delay(700)
            // session.play() runs on the IO dispatcher. fetchNeeded is called back on the main
            // dispatcher only after play() returns.
            withContext(Dispatchers.IO) {

                session.play()
            }
            viewModel.fetchNeeded()
        }
    }

    /**
     * Where startup leads: the walkthrough on the first run, then a member with an access token
     * is logged in again (loginState) on the way to the main screen, and anyone else signs in.
     */
    private fun route(signedIn: Boolean) {
        when {
            // The walkthrough check comes first, so a first run goes to the walkthrough even for a
            // signed-in member.
            !prefUtils.wizardShown -> {
                startActivity(Intent(this, WizardActivity::class.java).putExtra("is_first_time", true))
                finish()
            }
            // No finish here: the splash stays until loginState reports success or an error.
            signedIn -> viewModel.login()
            else -> {
                startActivity(Intent(this, LoginActivity::class.java))
                finish()
            }
        }
    }

    private fun openMain() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    /** Runs the startup sequence again, e.g. once connectivity is back. */
    fun retryLoad() = viewModel.fetchNeeded()

    suspend fun requestNotificationPermission(): Boolean {
        // The coroutine waits on an in-app dialog. Allow resumes with true; cancelling it (for
        // example with the back button) resumes with false.
        val allowed = suspendCancellableCoroutine { cont ->
            MaterialAlertDialogBuilder(this)
                .setTitle("Notifications Permission")
                .setMessage("Enable notifications to get the latest news and updates instantly.\nTo enable it later, you can go to the Settings section and turn on Push Notifications.")
                .setPositiveButton("Allow") { _, _ -> cont.resume(true) }
                .setOnCancelListener { cont.resume(false) }
                .show()
        }
        if (!allowed) return false
        // The OneSignal system request is reached only after Allow, and its result is returned.
        return OneSignal.Notifications.requestPermission(true)
    }

    fun showErrorDialog(message: CharSequence?) {
        binding.progressBar.visibility = View.INVISIBLE
        // Not cancelable, so the user must pick one: OK logs out and goes to login, Cancel closes
        // the app's splash.
        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.app_name)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(R.string.ok) { _, _ -> logout() }
            .setNegativeButton(R.string.cancel) { _, _ -> finish() }
            .show()
    }

    fun showRetryDialog(
        message: CharSequence?,
        action: () -> Unit
    ) {
        // The spinner is hidden while the dialog is up, and Retry shows it again before running
        // the action.
        binding.progressBar.visibility = View.INVISIBLE
        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.app_name)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(R.string.action_retry) { _, _ ->
                binding.progressBar.visibility = View.VISIBLE
                action()
            }
            .setNegativeButton(R.string.cancel) { _, _ -> finish() }
            .show()
    }


    fun logout() {
        // Artist, path and title are reset to empty strings before the login screen opens.
        session.apply {
            setArtist("")
            setPath("")
            setTitle("")
        }
        startActivity(
            Intent(this, LoginActivity::class.java))
        finish()
    }
}
