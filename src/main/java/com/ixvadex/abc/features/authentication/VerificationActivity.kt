/*
 * Verification screen that collects a PIN for the phone number passed in the intent. The PIN view
 * stores a trimmed code only once every digit is entered. Clicks on the button are throttled and
 * forwarded to CallbackAdapter, with the subscription registered with the activity's disposables.
 * ReceiverStarter is started on creation and again whenever the label is tapped, with the label
 * disabled each time. goToMain moves on to MainActivity, and onDestroy disposes the token use
 * case.
 */
package com.ixvadex.abc.features.authentication

import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import auth.ReceiverStarter
import auth.ThrowableLogger
import app.ui.base.BaseActivity
import app.ui.CallbackAdapter
import com.jakewharton.rxbinding2.view.RxView
import com.ixvadex.abc.R
import com.ixvadex.abc.data.crashlytics.CrashlyticsHandler
import com.ixvadex.abc.features.home.MainActivity
import app.ui.binding.VerificationBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import profile.ProfileHelper
import app.data.PlaybackControls
import app.shop2.CheckoutTokenUseCase

class VerificationActivity : BaseActivity() {
    var phone: String? = null
    var registrationToken: String? = null
    val binding: VerificationBinding by lazy { VerificationBinding.inflate(layoutInflater) }
    /**
     * Holds the last complete PIN; partial entries never overwrite it.
     */
    private var pendingToken: String? = null
    var progressDialog: ProgressDialog? = null

    @Inject
    lateinit var crashlyticsHandler: CrashlyticsHandler

    @Inject
    lateinit var profileHelper: ProfileHelper

    @Inject
    lateinit var getCustomerToken: CheckoutTokenUseCase

    @Inject
    lateinit var session: PlaybackControls

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentViewWithToolbar(binding.root, R.layout.include_toolbar_primary, false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Ignore repeated taps within half a second
        RxView.clicks(binding.button).throttleFirst(500L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
            .subscribe(CallbackAdapter(this), ThrowableLogger)
            .also { addDisposable(it) }

        // Both extras are null if the starting intent omitted them.
        phone = intent.getStringExtra("key_phone")
        registrationToken = intent.getStringExtra("key_registration_token")
        binding.pinView.setPinViewEventListener { pinView, fromUser ->
            if (pinView.value.length == pinView.pinLength) {
                pendingToken = pinView.value.trim()
            }
        }
        // The reset button just backs out, returning to the screen that started this one.
        binding.buttonResetPin.setOnClickListener { onBackPressed() }
        binding.pinView.setTextColor(Color.BLACK)
        // Disabled before the first start so it cannot trigger a second ReceiverStarter right
        // away.
        binding.label.isEnabled = false
        ReceiverStarter(this).start()

        binding.label.setOnClickListener {
            // Disabled again before each restart so repeated taps do not start overlapping
            // receivers.
            binding.label.isEnabled = false
            ReceiverStarter(this).start()
        }

    }


    companion object {
        /**
         * Static so callers holding only the activity can finish verification: it opens
         * MainActivity and then backs out of this screen.
         */
        fun goToMain(activity: VerificationActivity) {
            activity.startActivity(Intent(activity, MainActivity::class.java))
            activity.onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ties the use case's work to this activity's lifetime.
        getCustomerToken.disposeIfActive()
    }
}
