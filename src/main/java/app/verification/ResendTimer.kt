package app.verification

import android.os.CountDownTimer
import com.ixvadex.abc.R
import com.ixvadex.abc.features.authentication.VerificationActivity

/**
 * Keeps the "resend PIN" label disabled while a sent PIN may still arrive: it counts the seconds
 * down on the label and gives it back, enabled, when the time is up.
 */
class ResendTimer(private val activity: VerificationActivity) :
    CountDownTimer(RESEND_DELAY_MS, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        // Rounds up: 59,001 ms shows 60 and 1 ms shows 1, so the label never reads 0 before
        // onFinish.
        activity.binding.label.text =
            activity.getString(R.string.resend_pin_in, (millisUntilFinished + 999) / 1000)
    }

    override fun onFinish() {
        activity.binding.label.setText(R.string.bind_resend_pin)
        activity.binding.label.isEnabled = true
    }

    companion object {
        const val RESEND_DELAY_MS = 60_000L
    }
}
