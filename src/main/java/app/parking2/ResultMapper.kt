/*
 * Wraps a plain function as an RxJava Function and Consumer. apply casts the function's result to
 * Unit for kind 0, to RecordInfo for 1 and to ShopItem otherwise, while accept discards the
 * result.
 */
package app.parking2

import app.model.ShopItem
import models.RecordInfo

internal class ResultMapper<T>(private val kind: Int, private val function: (Any?) -> Any?) : io.reactivex.functions.Function<Any?, T>, io.reactivex.functions.Consumer<Any?> {
    // kind selects the type the mapped value must have
    @Suppress("UNCHECKED_CAST")
    override fun apply(p0: Any): T {
        return when (kind) {
            0 -> function(p0) as Unit
            1 -> function(p0) as RecordInfo
            else -> function(p0) as ShopItem
        } as T
    }

    override fun accept(p0: Any?) {
        function(p0)
    }
}
