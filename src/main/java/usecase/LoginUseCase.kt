package usecase

/**
 * A suspending use case with its result type first. Subclasses implement either performAction or
 * execute; each runs the other. The Int argument selects nothing.
 */
abstract class LoginUseCase<R, P>(variant: Int = 0) {

    open suspend fun performAction(parameter: P): R = execute(parameter)

    open suspend fun execute(params: P): R = performAction(params)

    suspend operator fun invoke(params: P): R = execute(params)
}
