package app.base.ui

import android.content.Context
import androidx.annotation.Dimension

/**
 * Converts a pixel measurement to a density-independent pixel measurement.
 * @param context The context resources.
 * @param px Pixel measurement.
 * @return Density-independent measurement based on [px].
 */
fun pxToDp(context: Context, @Dimension(unit = Dimension.PX) px: Int): Int {
    val density = context.resources.displayMetrics.density
    // For example 5 px at density 2.0 gives 2.5, which rounds up to 3 dp.
    val dp = px.toDouble() / density
    // Rounding up keeps any nonzero pixel value at least one dp.
    return Math.ceil(dp).toInt()
}

/** The conversions above, for callers that name them through the object. */
object DimensionUtils {
    fun pxToDp(context: Context, @Dimension(unit = Dimension.PX) px: Int): Int = app.base.ui.pxToDp(context, px)
}
