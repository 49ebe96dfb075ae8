/*
 * Calls cancelWork on the WorkRunner receiver only while isActive is true; otherwise it does
 * nothing.
 */
package app.work

val CancelWorkFunction: WorkRunner.() -> Unit = {
    if (isActive) cancelWork()
}
