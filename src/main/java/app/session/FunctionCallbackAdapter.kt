package app.session

import H5.f_2
import Qd.g_2
import Qd.o_2

/** Wraps a Kotlin function as a callback; [type] selects the result type returned by [apply]. */
internal class FunctionCallbackAdapter(
    private val type: Int,
    private val function: (Any?) -> Any?,
) : g_2<Any?>, o_2<Any, Any>, f_2<Any?> {
    /**
     * Each interface entry point runs the same function; only apply casts the result according to
     * type.
     */
    override fun a(p0: Any?) {
        function.invoke(p0)
    }

    override fun apply(p0: Any): Any {
        // Types 0 and 3 expect Unit, 4 a String, anything else a Boolean; a mismatched function
        // result throws ClassCastException.
        return when (type) {
            0 -> function.invoke(p0) as Unit
            3 -> function.invoke(p0) as Unit
            4 -> function.invoke(p0) as String
            else -> function.invoke(p0) as Boolean
        }
    }

    override fun onSuccess(p0: Any?) {
        function.invoke(p0)
    }
}
