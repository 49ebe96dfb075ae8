/*
 * Runs the given action at once, on the calling thread.
 */
package app.ads2

internal object RunnableInvoker : (() -> Unit) -> Unit {
    override fun invoke(action: () -> Unit) {
        action()
    }
}
