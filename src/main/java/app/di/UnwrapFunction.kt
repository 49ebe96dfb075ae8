/*
 * Mapper returning a PagedResponse's data; non-PagedResponse objects fail the cast with
 * ClassCastException.
 */
package app.di

import app.model.PagedResponse

class UnwrapFunction : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return (p1 as PagedResponse<*>).data
    }
    companion object {
        val instance: UnwrapFunction = UnwrapFunction()
    }
}
