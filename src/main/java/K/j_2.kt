/*
 * Serves as a restart callback that calls p_2.c again with the composer, fourteen captured
 * arguments and flags derived from o and p.
 */
package K

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda

class j_2(
    @JvmField val a: d0.f_2,
    @JvmField val b: K0.b_2,
    @JvmField val c: ((K0.z_2) -> Unit)?,
    @JvmField val d: Boolean,
    @JvmField val e: Map<String, r_2>,
    @JvmField val f: K0.C_2,
    @JvmField val g: Int,
    @JvmField val h: Boolean,
    @JvmField val i: Int,
    @JvmField val j: Int,
    @JvmField val k: O0.d_2.a_2,
    @JvmField val l: L.f_2?,
    @JvmField val m: k0.x_2?,
    @JvmField val n: ((androidx.compose.foundation.text.modifiers.b_2.a_2) -> Unit)?,
    @JvmField val o: Int,
    @JvmField val p: Int,
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {
    override fun invoke(composerArg: Any?, changed: Any?) {
        val composer = composerArg as Composer
        (changed as Number).toInt()
        // ORing 1 sets the lowest bit, which Compose treats as forcing the call, so the restarted
        // p_2.c is not skipped. The incoming changed value is read but not used.
        val changedFlags = updateChangedFlags(o or 1)
        val changedFlags2 = updateChangedFlags(p)
        p_2.c(a, b, c, d, e, f, g, h, i, j, k, l, m, n, composer, changedFlags, changedFlags2)
    }
}
