package functions

/** Tells whether a value passes. */
interface ValuePredicate {
    /**
     * Untyped: the implementation casts p0 and decides whether it passes.
     */
    fun test(p0: Any?): Boolean
}
