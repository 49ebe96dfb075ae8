/*
 * Resolves a square size whose side is the larger display dimension, without suspending; resolvers
 * are equal when their contexts are equal.
 */
package ui.sizing

import android.content.Context
import kotlin.math.max

/**
 * A [SizeResolver] that computes the size from the app's [context].
 * 根据屏幕设置图片尺寸
 */
internal class ContextSizeResolver(private val context: Context) : SizeResolver {
    override suspend fun resolveSize(): Size {
        val metrics = context.resources.displayMetrics
        // For example, a 1080 by 2340 pixel display gives Size(2340, 2340).
        val maxDimension = max(metrics.widthPixels, metrics.heightPixels)
        val dimension = Dimension.PixelDimension(maxDimension)
        return Size(dimension, dimension)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ContextSizeResolver && context == other.context
    }

    override fun hashCode(): Int = context.hashCode()
}
