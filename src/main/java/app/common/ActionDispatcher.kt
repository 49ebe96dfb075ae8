package app.common

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.navigation.NavHelper
import com.ixvadex.abc.R

/**
 * A dialog's action on a screen: kind 1 closes the dialog and opens the cart from the screen.
 */
class ActionDispatcher(val dialog: DialogFragment, val kind: Int, val target: Fragment) : () -> Unit {
    override fun invoke() {
        // The dialog closes for every kind; only kind 1 then navigates.
        dialog.dismiss()
        when (kind) {
            1 -> NavHelper.findNavController(target).navigate(R.id.action_global_cart)
        }
    }
}
