package app.login

import app.error.ApiExceptionMapper
import app.presentation.SplashNavigator
import javax.inject.Provider

/**
 * Builds the employee form view model. Of the providers AppComponent passes (two shop bindings,
 * then the error mapper and navigator twice) the view model takes the last pair, for its base.
 */
class EmployeeFormViewModelFactory(
    private val handler: Provider<*>,
    private val service: Provider<*>,
    private val exceptionMapper: Provider<*>,
    private val navigator: Provider<*>,
    private val baseExceptionMapper: Provider<*>,
    private val baseNavigator: Provider<*>,
) : Provider<Any> {
    /**
     * Each get() builds a new view model. The base fields are set after construction, so its init
     * code cannot read them.
     */
    override fun get(): Any = EmployeeFormViewModel().apply {
        _appExceptionFactory = baseExceptionMapper.get() as ApiExceptionMapper
        _appNavigator = baseNavigator.get() as SplashNavigator
    }
}
