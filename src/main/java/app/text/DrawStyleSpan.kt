/*
 * Applies a fill or stroke draw style to a TextPaint, mapping stroke width, miter, join and cap
 * onto Android Paint settings.
 */
package app.text

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import drawing.DrawStyle
import drawscope.Fill
import drawscope.Stroke
import helpers.BackPressedDispatcherHelper
import views.ViewBindings

class DrawStyleSpan(
	val drawStyle: DrawStyle
) : CharacterStyle(), UpdateAppearance {
	override fun updateDrawState(paint: TextPaint?) {
		// A null paint leaves nothing to update.
		if (paint == null) return
		when (val style = drawStyle) {
			Fill -> {
				paint.style = Paint.Style.FILL
			}

			is Stroke -> {
				paint.style = Paint.Style.STROKE
				paint.strokeWidth = style.width
				paint.strokeMiter = style.miter
				// Join codes 0, 1 and 2 map to MITER, ROUND and BEVEL. Any other code falls back
				// to MITER.
				paint.strokeJoin = when {
					BackPressedDispatcherHelper.joinEquals(style.join, 0) -> Paint.Join.MITER
					BackPressedDispatcherHelper.joinEquals(style.join, 1) -> Paint.Join.ROUND
					BackPressedDispatcherHelper.joinEquals(style.join, 2) -> Paint.Join.BEVEL
					else -> Paint.Join.MITER
				}
				// Cap codes 0, 1 and 2 map to BUTT, ROUND and SQUARE. Any other code falls back to
				// BUTT.
				paint.strokeCap = when {
					ViewBindings.capEquals(style.cap, 0) -> Paint.Cap.BUTT
					ViewBindings.capEquals(style.cap, 1) -> Paint.Cap.ROUND
					ViewBindings.capEquals(style.cap, 2) -> Paint.Cap.SQUARE
					else -> Paint.Cap.BUTT
				}
				// Clears any path effect left from earlier styling, so strokes are drawn solid.
				paint.pathEffect = null
			}

			else -> {}
		}
	}
}
