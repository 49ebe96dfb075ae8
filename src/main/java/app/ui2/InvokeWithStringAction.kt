/*
 * A no-argument function that, each time it is invoked, calls onClick with the stored url.
 */
package app.ui2

import kotlin.jvm.internal.Lambda

class InvokeWithStringAction(
    val onClick: (String) -> Unit,
    val url: String,
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        onClick.invoke(url)
    }
}
