/*
 * Returns false when a is null, otherwise the Boolean result of Bc.y_2(2, a).
 */
package K

import kotlin.jvm.internal.Lambda

class g_2(
    @JvmField val a: A_2?,
) : Lambda<Boolean>(0), Function0<Boolean> {
    override fun invoke(): Boolean {
        val state = this.a ?: return false
        return Bc.y_2(2, state).invoke() as Boolean
    }
}
