/*
 * Replaces the list held in state a; a null a makes the call do nothing.
 */
package K

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

class k(
    @JvmField val a: MutableState<List<j0.d_2>>?,
) : Lambda<Unit>(1), Function1<List<j0.d_2>, Unit> {
    override fun invoke(newList: List<j0.d_2>) {
        this.a?.value = newList
    }
}
