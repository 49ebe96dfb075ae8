package graphics

import android.graphics.drawable.Drawable
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat

/** Tints the drawable with the color in the given blend mode. */
fun Drawable.applyColorFilter(color: Int, mode: BlendModeCompat) {
    // On older Android a mode with no match gives a null filter, which clears any tint.
    colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(color, mode)
}
