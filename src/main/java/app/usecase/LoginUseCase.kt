package app.usecase

/**
 * A suspending use case: invoke runs it once with its parameters and returns its result. The Int
 * argument some subclasses pass selects nothing.
 */
abstract class LoginUseCase<P, R>(variant: Int = 0) {

    abstract suspend operator fun invoke(params: P): R

    /**
     * Same as invoke, for callers that don't use the operator call.
     */
    suspend fun execute(params: P): R = invoke(params)
}
