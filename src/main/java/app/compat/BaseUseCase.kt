package app.compat

import app.presentation.ErrorHandlingObserver
import app.presentation.RxUseCase

/**
 * Runs [useCase] for [params] into the observer a subclass builds, after the subclass has posted
 * its loading state.
 */
abstract class BaseUseCase(private val useCase: RxUseCase, private val params: Any?) {

    abstract fun createObserver(): ErrorHandlingObserver<*>

    abstract fun emitLoading()

    fun execute() {
        // Loading is posted before the use case runs, so even a synchronous result arrives after
        // the loading state.
        emitLoading()
        useCase.execute(params, createObserver())
    }
}
