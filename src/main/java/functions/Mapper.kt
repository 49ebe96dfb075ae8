package functions

/** Turns a value into another. */
interface Mapper {
    /**
     * Untyped: callers cast the argument and the result themselves.
     */
    fun apply(p0: Any?): Any?
}
