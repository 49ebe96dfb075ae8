package app.counter

// The constructor argument is not used; the count always starts at zero.
class DeltaCounter(count: Int) {
    @JvmField
    var count: Int = 0

    constructor() : this(0)

    /**
     * Equality and hash use only count, so changing count changes both.
     */
    override fun equals(other: Any?): Boolean = this === other || other is DeltaCounter && count == other.count
    override fun hashCode(): Int = count + 0
    override fun toString(): String = "DeltaCounter(count=${count})"
}
