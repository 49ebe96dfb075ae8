package auth

import app.launch.bindings.ViewClickListener
import com.ixvadex.abc.features.authentication.VerificationActivity

/**
 * Starts receiving a PIN on the verification screen: asks the server to send one to the phone
 * (SignUp) and starts the resend timer, the same as a tap on the resend label.
 */
class ReceiverStarter(private val activity: VerificationActivity) {

    fun start() {
        // Runs the resend label's click handler itself, so sending on start and on a tap take the
        // same path.
        ViewClickListener(ViewClickListener.ID_RESEND_OTP, activity).onClick(activity.binding.label)
    }
}
