/*
 * Shows seek bar progress as progress times the fragment's itemsPerPage, read at each call: 4 × 10
 * gives 40.
 */
package app.balance

import com.ixvadex.abc.ui.widget.discreteseekbar.FixedDiscreteSeekBar

internal class ProgressMultiplier(
    private val fragment: MyBalanceFragment
) : FixedDiscreteSeekBar.NumericTransformer() {

    override fun transform(progress: Int): Int = progress *  fragment.itemsPerPage

}
