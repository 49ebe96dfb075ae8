/*
 * Turns the result of a use case that emits a String into an action event on HomeViewModel. A
 * value is stored as the session title and paired with nextAction. On an error, the title is reset
 * and the outcome depends on the error code.
 */
package app.ads2

import app.data.title
import app.error.ApiExceptionMapper
import app.presentation.NavigatingObserver
import app.presentation.Navigator
import app.resource.Resource
import app.resource.ResourceStatus
import com.ixvadex.abc.exception.AppException

class ActionResultSubscriber(private val viewModel: HomeViewModel,
                             private val successAction: () -> Unit,
                             private val nextAction: () -> Unit,
                             exceptionFactory: ApiExceptionMapper,
                             navigator: Navigator) : NavigatingObserver<String>(exceptionFactory, navigator, 0) {
    override fun handleError(e: AppException) = viewModel.run {
        session.title = ""
        when (e.code) {
            // Error code 455 does not produce an error: it is published as SUCCESS, carrying
            // successAction.
            455 -> actionEvent.setValue(Resource(ResourceStatus.SUCCESS, successAction))
            else -> actionEvent.setValue(Resource(ResourceStatus.ERROR, message = e.message))
        }
    }

    override fun onNext(t: String) = viewModel.run {
        session.title = t
        actionEvent.setValue(Resource(ResourceStatus.SUCCESS, nextAction))
    }
}
