package functions

/** Takes a value. */
interface ValueConsumer {
    /**
     * Untyped: the implementation casts p0 to what it expects.
     */
    fun accept(p0: Any?)
}
