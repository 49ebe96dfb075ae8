/*
 * Supplies a K0.b_2 built from a's state, and falls back to b when a is null or the result is
 * null.
 */
package K

import kotlin.jvm.internal.Lambda

class l_2(
    @JvmField val a: A_2?,
    @JvmField val b: K0.b_2,
) : Lambda<K0.b_2>(0), Function0<K0.b_2> {
    override fun invoke(): K0.b_2 {
        this.a?.let { composeState ->
            val result = composeState.d.isEmpty().let {
                // When d is empty, the value cached in c is returned without being rebuilt.
                if (it) {
                    composeState.c
                } else {
                    // Every call with a non-empty d rebuilds the value. It seeds the builder from
                    // a, runs each d entry in list order on a t_2 scope, and g() yields the value,
                    // which is cached in c even when null.
                    val builder = K0.b_2.a_2()
                    builder.b(composeState.a)
                    val builderScope = t_2(builder)
                    val tasks = composeState.d
                    var i = 0
                    val size = tasks.size
                    while (i < size) {
                        tasks.get(i).invoke(builderScope)
                        i++
                    }
                    builder.g()
                }
            }.also { style ->
                composeState.c = style
            }
            if (result != null) {
                return result
            }
        }
        return b
    }
}
