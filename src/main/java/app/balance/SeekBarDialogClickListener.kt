/*
 * Handles the seek bar dialog's click on the balance screen. It turns the bar position into an
 * amount, then shows either a redeem confirmation or an error dialog. The fragment keeps one
 * dialog at a time in alertDialog, and this listener replaces it with the new one.
 */
package app.balance

import com.ixvadex.abc.R
import android.content.DialogInterface
import app.ui.binding.SeekBarListBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ixvadex.abc.ui.widget.discreteseekbar.FixedDiscreteSeekBar
import java.util.Locale

class SeekBarDialogClickListener(
    private val binding: SeekBarListBinding,
    private val fragment: MyBalanceFragment
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Bar steps are scaled by itemsPerPage. For example, progress 3 with itemsPerPage 50 gives
        // 150.
        val progress = ((binding.secondaryView as FixedDiscreteSeekBar).progress * fragment.itemsPerPage)
        // A zero amount shows nothing and leaves the current dialog open.
        if (progress > 0) {
            val newDialog = when {
                // To be offered, the amount must lie from totalItems to currentItem inclusive. For
                // example, with 100 and 500, 150 passes and 600 goes to the error dialog.
                progress >= fragment.totalItems && progress <= fragment.currentItem -> {
                    // With no attached activity the handler returns without showing anything or
                    // touching alertDialog.
                    MaterialAlertDialogBuilder(fragment.activity ?: return).let {
                        it.setMessage(String.format(Locale.ENGLISH, fragment.getString(R.string.balance_redeem_dialog_body), progress))
                        // The confirm button passes the computed amount on to RedeemClickListener.
                        it.setPositiveButton(R.string.balance_redeem_dialog_positive_button, RedeemClickListener(fragment, progress))
                        it.setNegativeButton(R.string.balance_redeem_dialog_negative_button, null)
                        it.show()
                    }
                }
                else -> {
                    MaterialAlertDialogBuilder(fragment.activity ?: return).let {
                        it.setTitle(R.string.balance_seek_bar_redeem_error_title)
                        it.setMessage(R.string.balance_seek_bar_redeem_error_message)
                        it.setPositiveButton(R.string.balance_seek_bar_redeem_error_positive_button, null)
                        it.show()
                    }
                }
            }
            // close the previous dialog before keeping the new one
            fragment.alertDialog?.dismiss()
            fragment.alertDialog = newDialog
        }
    }
}
