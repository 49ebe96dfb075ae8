/*
 * Reads the current list from state a, and returns null rather than an empty list when no state
 * was captured.
 */
package K

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

class i_2(
    @JvmField val a: MutableState<List<j0.d_2>>?,
) : Lambda<List<j0.d_2>?>(0), Function0<List<j0.d_2>?> {
    override fun invoke(): List<j0.d_2>? {
        val listState = this.a ?: return null
        return listState.value
    }
}
