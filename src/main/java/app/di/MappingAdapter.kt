/*
 * Adapts a mapper for RxJava: accept discards the mapper's result, while apply casts it to the
 * type chosen by kind.
 */
package app.di

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

class MappingAdapter(private val kind: Int, private val mapper: (Any?) -> Any?) : Consumer<Any?>, Function<Any?, Any?> {
    override fun accept(p0: Any?) {
        mapper.invoke(p0)
    }
    override fun apply(p0: Any): Any? {
        // A wrong-typed result throws ClassCastException, which errors the stream using this
        // Function.
        when(kind) {
            0 -> {
                return mapper.invoke(p0) as List<*>
            }
            1 -> {
                return mapper.invoke(p0) as String
            }
            else -> {
                return mapper.invoke(p0) as Long
            }
        }
    }
}
