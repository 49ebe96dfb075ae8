package app.callbacks

import android.app.ProgressDialog
import android.content.Intent
import app.data.PlaybackControls
import app.data.artist
import app.data.genre
import app.loyalty.LoginResponse
import app.presentation.ErrorHandlingObserver
import app.ui.base.BaseActivity
import com.google.android.material.snackbar.Snackbar
import com.ixvadex.abc.exception.AppException
import com.ixvadex.abc.features.authentication.NewProfileActivity
import com.ixvadex.abc.features.authentication.VerificationActivity
import com.ixvadex.abc.features.card.SetCardActivity
import com.ixvadex.abc.features.home.MainActivity
import models.AppError

/**
 * Request run behind a progress dialog; [kind] selects it. Kind 6 verifies the PIN typed on the
 * verification screen: Verify(RegistrationToken, PinCode) gives the member's access token, which
 * the session keeps; then the shop customer token is fetched and the member is routed by the rules
 * of SetCardActivity (CardSubmitCollector): with no card the card screen, with no first name the first
 * profile, else the main screen. The card screen opens over the screen that follows it, which stays
 * when a new card is asked for (the splash that takes it closes itself) and which a linked card
 * returns to (CardSubmitCollector).
 */
class ActivityAction(private val kind: Int, private val target: Any) : (ProgressDialog) -> Unit {

    override fun invoke(dialog: ProgressDialog) {
        // target must be a VerificationActivity; any other type throws ClassCastException here.
        val activity = target as VerificationActivity
        activity.addDisposable(activity.subscribeWithDialog(
            activity.apiService.verify(activity.registrationToken.orEmpty(), activity.binding.pinView.value),
            dialog, false, false, Verified(activity, dialog),
        ))
    }

    private class Verified(
        private val activity: VerificationActivity,
        private val dialog: ProgressDialog,
    ) : BaseActivity.ResultCallback<LoginResponse> {

        override fun onNext(it: LoginResponse) {
            val session: PlaybackControls = activity.session
            session.genre = it.token.orEmpty()
            session.setShuffle(it.isNewUser)
            // The whole login reply is kept, so the card and profile can be read after this
            // screen.
            activity.dataStore.loginResponse = it
            // The phone number is kept under pref_phone; a null phone is stored as an empty
            // string.
            activity.prefUtils.store.getString("pref_phone").set(activity.phone.orEmpty())
            // The shop token comes last; the next screen opens with or without it.
            activity.getCustomerToken.execute(Unit, object : ErrorHandlingObserver<String>(activity.appExceptionFactory) {
                override fun onNext(token: String) {
                    session.artist = token
                    route(it)
                }

                // A failed shop token does not stop sign-in: the member is routed anyway, without
                // it.
                override fun handleError(appException: AppException) = route(it)
            })
        }

        private fun route(it: LoginResponse) {
            // The dialog closes before the next screen starts, whichever way the token request
            // ended.
            dialog.dismiss()
            // An empty first name counts as missing, the same as null.
            val next = if (it.profile?.firstName.isNullOrEmpty())
                Intent(activity, NewProfileActivity::class.java).putExtra("key_from_card", false).putExtra("key_has_missing_info", true)
            else Intent(activity, MainActivity::class.java)
            // startActivities puts the card screen on top of next, so leaving the card screen
            // lands on next.
            if (it.card == null) activity.startActivities(arrayOf(next, Intent(activity, SetCardActivity::class.java)))
            else activity.startActivity(next)
            // Leaves the verification screen the way back would, so back from the next screen does
            // not return to the PIN.
            activity.onBackPressedDispatcher.onBackPressed()
        }

        override fun onError2(error: AppError) {
            dialog.dismiss()
            // On a failed check the member stays on this screen to try again; a null message shows
            // an empty snackbar.
            Snackbar.make(activity.binding.pinView, error.message.orEmpty(), Snackbar.LENGTH_LONG).show()
        }
    }
}
