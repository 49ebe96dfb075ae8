/*
 * Publishes the outcome of one unlike request into the view model's unlikeResult. Success carries
 * the unliked news id, and an error carries only the exception's message.
 */
package app.news

import com.ixvadex.abc.exception.AppException
import app.presentation.NavigatingObserver
import app.error.ApiExceptionMapper
import app.presentation.Navigator
import app.resource.Resource
import app.resource.ResourceStatus

class UnlikeNewsObserver(val viewModel: NewsViewModel, val newsId: Int, exceptionFactory: ApiExceptionMapper, navigator: Navigator)
    : NavigatingObserver<Unit>(exceptionFactory, navigator, 0) {
    override fun onNext(unit: Unit) { viewModel.unlikeResult.setValue(Resource(ResourceStatus.SUCCESS, newsId)) }
    override fun handleError(e: AppException) { viewModel.unlikeResult.setValue(Resource(ResourceStatus.ERROR, null, e.errorMessage, null, null)) }
}
