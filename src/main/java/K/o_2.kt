/*
 * Converts any Number to Long, truncating fractions so 3.9 becomes 3. The field a is a shared
 * instance of arity one.
 */
package K

import kotlin.jvm.internal.Lambda

class o_2(i: Int) : Lambda<Long>(i), Function1<Any?, Long> {
    override fun invoke(input: Any?): Long {
        return (input as Number).toLong()
    }
    companion object {
        @JvmField
        val a = o_2(1)
    }
}
