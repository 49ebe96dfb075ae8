/*
 * Runs a two-argument callback. Branch 0 tests a Long bound against b, and any other value of a
 * draws the composable held in State b.
 */
package K

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import kotlin.jvm.internal.Lambda

// Two merged lambda bodies; [a] selects which one runs on [b].
class n_2(
    @JvmField val a: Int,
    @JvmField val b: Any?,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (a) {
            0 -> {
                val scope = p1 as a0.m_2
                val upperBound = (p2 as Number).toLong()
                // Returns the bound itself when M.m_2.a accepts it, else null. The scope cast from
                // p1 is not used.
                if (M.m_2.a(b as M.l_2, upperBound)) {
                    upperBound
                } else {
                    null
                }
            }
            else -> {
                val staticVersion = p1 as Composer
                val changed = (p2 as Number).toInt()
                // Skips only when the low two bits of changed equal 2 and the composer allows
                // skipping. For example, changed 2 can skip, while 0 or 1 always runs the content.
                if (changed and 3 == 2 && staticVersion.skipping) {
                    staticVersion.skipToGroupEnd()
                } else {
                    // Reading the State value during composition lets a new function in b trigger
                    // recomposition. That function is invoked with changed 0.
                    val proxy = (b as State<*>).value as Function2<Any?, Any?, Any?>
                    proxy.invoke(staticVersion, 0)
                }
                Unit
            }
        }
    }
}
