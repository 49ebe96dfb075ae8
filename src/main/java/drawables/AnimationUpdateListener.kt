package drawables

import android.animation.ValueAnimator
import com.ixvadex.abc.ui.widget.discreteseekbar.FixedDiscreteSeekBar
import widgets.Refreshable

// Type 0 moves a seek bar's animation position; any other type fades the target's view.
internal class AnimationUpdateListener(private val type: Int, private val resource: Any?) : ValueAnimator.AnimatorUpdateListener {

    /**
     * The animated value is cast to Float, so the animator must be built with float values.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val v = animation.animatedValue as Float

        when (type) {
            // Type 0 requires the resource to be a FixedDiscreteSeekBar; any other type requires a
            // Refreshable, or the cast throws.
            0  -> (resource as FixedDiscreteSeekBar).setAnimationPosition(v)
            else -> (resource as Refreshable).view.alpha = v
        }
    }
}
