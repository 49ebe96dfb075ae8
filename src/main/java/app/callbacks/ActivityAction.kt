package app.callbacks

import android.app.ProgressDialog
import app.data.PlaybackControls
import app.data.artist
import app.data.genre
import app.loyalty.LoginResponse
import app.presentation.ErrorHandlingObserver
import app.ui.base.BaseActivity
import com.google.android.material.snackbar.Snackbar
import com.ixvadex.abc.exception.AppException
import com.ixvadex.abc.features.authentication.VerificationActivity
import models.AppError

/**
 * Request run behind a progress dialog; [kind] selects it. Kind 6 verifies the PIN typed on the
 * verification screen: Verify(RegistrationToken, PinCode) gives the member's access token, which
 * the session keeps; then the shop customer token is fetched and the main screen opens.
 */
class ActivityAction(private val kind: Int, private val target: Any) : (ProgressDialog) -> Unit {

    override fun invoke(dialog: ProgressDialog) {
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
            activity.dataStore.loginResponse = it
            activity.prefUtils.store.getString("pref_phone").set(activity.phone.orEmpty())
            // The shop token comes last; the main screen opens with or without it.
            activity.getCustomerToken.execute(Unit, object : ErrorHandlingObserver<String>(activity.appExceptionFactory) {
                override fun onNext(token: String) {
                    session.artist = token
                    dialog.dismiss()
                    VerificationActivity.goToMain(activity)
                }

                override fun handleError(appException: AppException) {
                    dialog.dismiss()
                    VerificationActivity.goToMain(activity)
                }
            })
        }

        override fun onError2(error: AppError) {
            dialog.dismiss()
            Snackbar.make(activity.binding.pinView, error.message.orEmpty(), Snackbar.LENGTH_LONG).show()
        }
    }
}
