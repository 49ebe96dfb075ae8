/*
 * Always returns the K0.b_2 captured at construction.
 */
package K

import kotlin.jvm.internal.Lambda

class m_2(
    @JvmField val a: K0.b_2,
) : Lambda<K0.b_2>(0), Function0<K0.b_2> {
    override fun invoke(): K0.b_2 {
        return a
    }
}
