/*
 * Function object that calls retry on the register view model when invoked.
 */
package app.evdetro.carinfo

private class RetryFunctionReference(private val receiver: EvdetroRegisterViewModel) : () -> Unit {
    override fun invoke() = receiver.retry()
}
