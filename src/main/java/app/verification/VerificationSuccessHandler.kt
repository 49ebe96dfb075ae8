package app.verification

import app.loyalty.SignUpResponse
import app.ui.base.BaseActivity
import com.google.android.material.snackbar.Snackbar
import com.ixvadex.abc.features.authentication.VerificationActivity
import models.AppError

/**
 * Result of SignUp (a PIN was sent): keeps the registration token the PIN is verified against;
 * a failure is shown and the resend label is given back at once.
 */
class VerificationSuccessHandler(private val activity: VerificationActivity) :
    BaseActivity.ResultCallback<SignUpResponse> {

    override fun onNext(it: SignUpResponse) {
        // The PIN entered next is verified against this token, so it is replaced on every resend.
        activity.registrationToken = it.registrationToken
    }

    override fun onError2(error: AppError) {
        // The label is enabled again at once, so the user can ask for a new PIN without waiting
        // for the timer.
        activity.binding.label.isEnabled = true
        Snackbar.make(activity.binding.root, error.message.orEmpty(), Snackbar.LENGTH_LONG).show()
    }
}
