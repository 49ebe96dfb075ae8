package app.ads2

import app.error.ApiExceptionMapper
import app.presentation.ErrorHandlingObserver
import app.shop2.SubscribeEmailUseCase
import com.ixvadex.abc.R
import com.ixvadex.abc.exception.AppException
import com.ixvadex.abc.features.home.MainActivity

/**
 * Result of setting the customer e-mail from MainActivity's e-mail dialog: the home form's thanks
 * (R.string.email_subscribed) is shown and what the shop refused for want of it runs again; on an error the message offers a retry
 * that sends the same e-mail again.
 */
class SubscribeEmailObserver(
    private val activity: MainActivity,
    private val email: String,
    apiExceptionMapper: ApiExceptionMapper
) : ErrorHandlingObserver<String>(apiExceptionMapper) {

    override fun onNext(status: String) {
        activity.showMessage(activity.getString(R.string.email_subscribed))
        // The action is cleared before it runs, so it runs only once even if a second success
        // arrives.
        activity.refusedAction?.let { activity.refusedAction = null; MainActivity.refreshTokenThen(activity, it) }
    }

    override fun handleError(appException: AppException) {
        // The retry sends the same e-mail with a new observer, so a failed retry offers another
        // retry. A null message shows as empty text.
        activity.showMessageWithAction(R.string.retry, appException.message ?: "") {
            activity.setCustomerEmailUseCase.subscribe(
                SubscribeEmailUseCase.Params(email),
                SubscribeEmailObserver(activity, email, exceptionFactory)
            )
        }
    }
}
