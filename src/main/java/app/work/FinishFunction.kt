/*
 * Calls finish on the WorkRunner receiver only while isActive is true; otherwise it does nothing.
 */
package app.work

val FinishFunction: WorkRunner.() -> Unit = {
    if (isActive) finish()
}
