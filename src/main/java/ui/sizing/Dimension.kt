package ui.sizing

/**
 * Specifies a [width] or [height] dimension for an image request.
 *
 * 代表一个加载图片的尺寸
 */
sealed class Dimension {
    /**
     * A [Dimension] whose exact value is [pixels].
     *
     * @param pixels The pixels for this [Dimension]. It must be > 0.
     */
    data class PixelDimension(val pixels: Int) : Dimension() {
        init {
            // Zero or negative pixels fail at construction, so every PixelDimension holds a
            // positive size.
            require(pixels > 0) { "px must be > 0." }
        }

        override fun toString() = "$pixels"
    }

    /**
     * A [Dimension] without a defined value.
     */
    object UndefinedDimension : Dimension() {
        override fun toString() = "Dimension.Undefined"
    }
}
