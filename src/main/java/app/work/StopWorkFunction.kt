/*
 * Calls stopWork on the WorkRunner receiver only while isActive is true; otherwise it does
 * nothing.
 */
package app.work

val StopWorkFunction: WorkRunner.() -> Unit = {
    if (isActive) stopWork()
}
