/*
 * Wraps one function so it can be passed to any of four callback interfaces. accept and onSuccess
 * discard the result, while test and apply cast it.
 */
package app.shop

import functions.Mapper
import functions.ValueConsumer
import functions.ValuePredicate
import tasks.SuccessListener

class FunctionAdapter(
    val kind: Int,
    val function: (p0: Any?) -> Any?
) : SuccessListener, Mapper, ValueConsumer, ValuePredicate {
    override fun accept(p0: Any?): Unit {
        function.invoke(p0)
    }

    /**
     * kind sets the required result type: 1 needs a Pair, 2 an Int and any other value a String. A
     * mismatch throws.
     */
    override fun apply(p0: Any?): Any? {
        return when (kind) {
            1 -> {
                function.invoke(p0) as Pair<*, *>
            }
            2 -> {
                function.invoke(p0) as Int
            }
            else -> {
                function.invoke(p0) as String
            }
        }
    }

    /**
     * Throws if the function returns null or a non-Boolean.
     */
    override fun test(p0: Any?): Boolean {
        return function.invoke(p0) as Boolean
    }

    override fun onSuccess(p0: Any?): Unit {
        function.invoke(p0)
    }
}
