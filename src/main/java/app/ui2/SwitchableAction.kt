/*
 * A no-argument function that, for id 0, casts webView to a String callback and calls it with
 * location cast to String; any other id does nothing.
 */
package app.ui2

import java.io.Serializable
import kotlin.jvm.internal.Lambda

class SwitchableAction(
    val webView: Serializable,
    val location: Any?,
    val id: Int,
) : Lambda<Unit>(0), Function0<Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // With id 0, a null or non-String location makes the cast below throw.
        when (id) {
            0 -> {
                (webView as (String) -> Unit).invoke(location as String)
            }
        }
    }
}
