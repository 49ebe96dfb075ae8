/*
 * Rewrites the label whenever the seek bar moves, showing progress times the fragment's
 * itemsPerPage in balance_item_count format.
 */
package app.balance

import com.ixvadex.abc.R
import android.widget.TextView
import com.ixvadex.abc.ui.widget.discreteseekbar.FixedDiscreteSeekBar
import app.ui.binding.SeekBarListBinding
import java.util.Locale

internal class PageLabelUpdater(private val labelView: SeekBarListBinding, private val fragment: MyBalanceFragment) :
    FixedDiscreteSeekBar.OnProgressChangeListener {

    override fun onStopTrackingTouch(seekBar: FixedDiscreteSeekBar) {
    }

    override fun onStartTrackingTouch(seekBar: FixedDiscreteSeekBar) {
    }

    override fun onProgressChanged(seekBar: FixedDiscreteSeekBar) {

        (labelView.primaryView as TextView).text = String.format(
            Locale.ENGLISH,
            fragment.getString(R.string.balance_item_count),
            (labelView.secondaryView as FixedDiscreteSeekBar).progress * fragment.itemsPerPage
        )
    }
}
