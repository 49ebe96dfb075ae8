package app.shop

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ixvadex.abc.R

/**
 * Says the product is in the cart and offers to open the cart or to keep shopping.
 */
class GoToCartDialog : DialogFragment() {
    /**
     * Not kept across recreation, so a dialog the system restores has no callback and its positive
     * button only closes it.
     */
    var onGoToCart: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(R.string.added_to_cart)
            .setPositiveButton(R.string.go_to_cart) { _, _ -> onGoToCart?.invoke() }
            .setNegativeButton(R.string.continue_shopping, null)
            .create()
}
