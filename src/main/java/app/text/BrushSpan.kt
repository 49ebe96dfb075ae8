/*
 * Paints text with a shader brush that is sized lazily from snapshot state and applied with a
 * fixed alpha.
 */
package app.text

import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import geometry.Size
import graphics.ShaderBrush
import helpers.BackPressedDispatcherHelper
import runtime.DerivedState
import runtime.MutableState
import runtime.StructuralEqualityPolicy
import snapshots.SnapshotStates

class BrushSpan(
	val brush: ShaderBrush,
	val alpha: Float
) : CharacterStyle(), UpdateAppearance {
	// 9205357640488583168L is the packed value of an unspecified size
	val sizeState: MutableState<Size> = SnapshotStates.mutableStateOf(Size(9205357640488583168L), StructuralEqualityPolicy)

	/**
	 * Recomputed only when sizeState changes. It stays null while the size is unspecified or
	 * empty, so no shader is built for a zero-area size.
	 */
	val shader: DerivedState<Shader?> = SnapshotStates.derivedStateOf {
		if (sizeState.value.packedValue != 9205357640488583168L && !Size.isEmpty(sizeState.value.packedValue)) {
			brush.createShader(sizeState.value)
		} else {
			null
		}
	}

	/**
	 * The alpha is passed through BackPressedDispatcherHelper. The shader is read on each draw, so
	 * a size update changes the next draw.
	 */
	override fun updateDrawState(paint: TextPaint) {
		BackPressedDispatcherHelper.setAlpha(paint, alpha)
		paint.shader = shader.value
	}
}
