/*
 * Routes stream errors by AppException code after conversion. In mode 0, code 103 goes to
 * onSessionExpired and everything else to handleError. In any other mode, 103 navigates to the
 * splash screen, 313 calls handleFallback, and the rest go to handleError.
 */
package app.presentation

import app.error.ApiExceptionMapper
import com.ixvadex.abc.exception.AppException

abstract class NavigatingObserver<T>(val appExceptionFactory: ApiExceptionMapper, val navigator: Navigator, val mode: Int = 1) : ErrorHandlingObserver<T>(appExceptionFactory){

    /**
     * Final, so subclasses customise through handleError, handleFallback and onSessionExpired
     * rather than replacing the routing; in mode 0 an error with code 313 reaches handleError.
     */
    final override fun onError(t: Throwable) {
        when (mode) {
            0 -> {
                val appException = appExceptionFactory.toAppException(t)
                when (appException.code) {

                    103           -> onSessionExpired(appException)

                    else -> handleError(appException)
                }
            }

            else -> {
                val appException = appExceptionFactory.toAppException(t)
                when (appException.code) {
                    103 -> navigator.navigateToSplash()

                    313 -> handleFallback(appException)

                    else -> handleError(appException)
                }
            }
        }
    }

    /**
     * overridable function called for error code 103 when [mode] is 0;
     * navigates to the splash screen by default
     *
     * @param appException AppException carrying the error code
     */
    open fun onSessionExpired(appException: AppException) {
        navigator.navigateToSplash()
    }
}
