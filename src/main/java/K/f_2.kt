/*
 * Stores each result in a's b state when a is set, then forwards it to callback b.
 */
package K

import kotlin.jvm.internal.Lambda

class f_2(
    @JvmField val a: A_2?,
    @JvmField val b: ((K0.z_2) -> Unit)?,
) : Lambda<Unit>(1), Function1<K0.z_2, Unit> {
    override fun invoke(result: K0.z_2) {
        this.a?.let { it.b.setValue(result) }
        this.b?.invoke(result)
    }
}
