package com.ixvadex.abc.ui.widget.discreteseekbar

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import kotlin.math.roundToInt

/**
 * Seek bar over whole steps from [setMin] to [setMax], with the current step shown beside it
 * through an optional [NumericTransformer] (for example steps shown as item counts).
 */
class FixedDiscreteSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /**
     * Changes only the number shown beside the bar. The bar and progress keep the raw step.
     */
    abstract class NumericTransformer {
        abstract fun transform(progress: Int): Int
    }

    interface OnProgressChangeListener {
        fun onProgressChanged(seekBar: FixedDiscreteSeekBar)
        fun onStartTrackingTouch(seekBar: FixedDiscreteSeekBar)
        fun onStopTrackingTouch(seekBar: FixedDiscreteSeekBar)
    }

    /**
     * The inner SeekBar always runs from 0 to max - min, and progress adds min back.
     */
    private val bar = SeekBar(context)
    private val valueText = TextView(context)
    private var min = 0
    private var max = 100
    private var transformer: NumericTransformer? = null
    private var listener: OnProgressChangeListener? = null

    /** The selected step, between min and max. */
    val progress: Int
        get() = min + bar.progress

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(bar, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(valueText, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        // With min 5 and max 20, the bar spans 0..15, and bar position 3 is step 8.
        bar.max = max - min
        bar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, value: Int, fromUser: Boolean) {
                // The SeekBar also reports changes made in code, so setProgress, setMin and setMax
                // reach the listener too.
                showValue()
                listener?.onProgressChanged(this@FixedDiscreteSeekBar)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                listener?.onStartTrackingTouch(this@FixedDiscreteSeekBar)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                listener?.onStopTrackingTouch(this@FixedDiscreteSeekBar)
            }
        })
        showValue()
    }

    /** Keeps the current step when it still lies in the new range, else the nearest end. */
    fun setMin(value: Int) {
        val current = progress
        min = value
        // A min above max drags max up with it, so the range never inverts. For example, min 30
        // over max 20 gives 30..30.
        if (max < min) max = min
        bar.max = max - min
        // Re-applies the old step so it is clamped into the new range.
        setProgress(current)
    }

    fun setMax(value: Int) {
        val current = progress
        max = value
        // A max below min drags min down, so min never exceeds max.
        if (min > max) min = max
        bar.max = max - min
        setProgress(current)
    }

    fun setProgress(value: Int) {
        // Values outside min..max clamp to the nearest end. For example, 150 with 0..100 gives
        // 100.
        bar.progress = value.coerceIn(min, max) - min
        showValue()
    }

    fun setNumericTransformer(numericTransformer: NumericTransformer?) {
        transformer = numericTransformer
        showValue()
    }

    fun setOnProgressChangeListener(progressChangeListener: OnProgressChangeListener?) {
        listener = progressChangeListener
    }

    /** Animators move the bar through fractional steps; the nearest whole step is shown. */
    fun setAnimationPosition(position: Float) {
        // Ties round up, so 2.5 shows step 3.
        setProgress(position.roundToInt())
    }

    private fun showValue() {
        valueText.text = (transformer?.transform(progress) ?: progress).toString()
    }
}
