/*
 * Lets one Kotlin lambda act as an RxJava Consumer, an RxJava Function and a Play services
 * OnSuccessListener. accept and onSuccess call the lambda and drop its result, while apply returns
 * the result after a cast.
 */
package app.session

import com.google.android.gms.tasks.OnSuccessListener
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

/** Wraps a Kotlin function as a callback; [type] selects the result type returned by [apply]. */
internal class FunctionCallbackAdapter(
    private val type: Int,
    private val function: (Any?) -> Any?,
) : Consumer<Any?>, Function<Any, Any>, OnSuccessListener<Any?> {
    override fun accept(p0: Any?) {
        function.invoke(p0)
    }

    override fun apply(p0: Any): Any {
        // Type 0 or 3 casts to Unit, 4 to String and anything else to Boolean, so a mismatch such
        // as type 4 with a lambda returning Unit throws ClassCastException.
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
