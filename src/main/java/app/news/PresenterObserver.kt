/*
 * Reports the result of a presenter request as a message: both paths first dismiss the current
 * message, then success shows the string resource held in value and failure shows the exception's
 * text.
 */
package app.news

import com.ixvadex.abc.exception.AppException
import app.presentation.NavigatingObserver
import app.error.ApiExceptionMapper
import app.presentation.Navigator

class PresenterObserver(val presenter: LivePresenter, val value: Int, exceptionFactory: ApiExceptionMapper, navigator: Navigator) : NavigatingObserver<Unit>(exceptionFactory, navigator, 0) {
    override fun onNext(unit: Unit) = with(presenter) { view.dismissMessage(); view.showMessageRes(value) }
    override fun handleError(e: AppException) = with(presenter) { view.dismissMessage(); view.showMessage(e.errorMessage) }
}
