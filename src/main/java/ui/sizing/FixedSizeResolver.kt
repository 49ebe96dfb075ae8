package ui.sizing

/**
 * A [SizeResolver] that computes the size from the constructor parameters.
 * 设置一个默认的尺寸
 */
internal class FixedSizeResolver(private val size: Size) : SizeResolver {
    /**
     * Returns the given size at once and never suspends.
     */
    override suspend fun resolveSize() = size

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Equal whenever the wrapped sizes are equal.
        return other is FixedSizeResolver && size == other.size
    }

    override fun hashCode(): Int = size.hashCode()
}
