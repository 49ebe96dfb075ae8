/*
 * Base observer that turns every stream error into an AppException through exceptionFactory and
 * passes it to handleError; completion is ignored.
 */
package app.presentation

import app.error.ApiExceptionMapper
import com.ixvadex.abc.exception.AppException
import io.reactivex.observers.DisposableObserver

abstract class ErrorHandlingObserver<T>(val exceptionFactory: ApiExceptionMapper) : DisposableObserver<T>() {

    final override fun onComplete() {
        // do nothing
    }

    override fun onError(t: Throwable) {
        handleError(exceptionFactory.toAppException(t))
    }

    abstract fun handleError(appException: AppException)

    /**
     * Defaults to handleError; NavigatingObserver calls it for code 313.
     */
    open fun handleFallback(appException: AppException) {
        handleError(appException)
    }
}
