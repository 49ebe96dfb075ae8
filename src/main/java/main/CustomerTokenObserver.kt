package main

import app.data.PlaybackControls
import app.data.title
import app.error.ApiExceptionMapper
import app.presentation.NavigatingObserver
import app.presentation.Navigator
import com.ixvadex.abc.exception.AppException
import com.ixvadex.abc.features.home.MainActivity

/**
 * Receives the shop customer token for MainActivity.refreshTokenThen: stores it in the session,
 * closes the progress dialog and runs the waiting action. On an error the dialog closes and the
 * message is shown; the action does not run.
 */
class CustomerTokenObserver(
    private val activity: MainActivity,
    private val action: () -> Unit,
    apiExceptionMapper: ApiExceptionMapper,
    navigator: Navigator
) : NavigatingObserver<String>(apiExceptionMapper, navigator, 0) {

    override fun onNext(token: String) {
        val session: PlaybackControls = activity.session
        session.title = token
        activity.progressDialog?.dismiss()
        action()
    }

    override fun handleError(appException: AppException) {
        activity.progressDialog?.dismiss()
        activity.showMessage(appException.message ?: "")
    }
}
