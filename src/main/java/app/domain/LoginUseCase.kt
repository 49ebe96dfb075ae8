package app.domain

/**
 * A suspending use case with its result type first: subclasses implement performAction, callers
 * invoke or execute it.
 */
abstract class LoginUseCase<R, P> {

    abstract suspend fun performAction(params: P): R

    suspend operator fun invoke(params: P): R = performAction(params)

    /**
     * invoke and execute are the same call; both go straight to performAction.
     */
    suspend fun execute(params: P): R = performAction(params)
}
