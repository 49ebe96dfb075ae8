/*
 * When the address dialog is dismissed, resets the form validator and then clears the fragment's
 * addressDialogShown flag.
 */
package app.shop

import android.content.DialogInterface
import app.validation.FormValidator
import com.ixvadex.abc.features.shop.CartFragment

class AddressDismissListener(
    val addressView: FormValidator,
    val fragment: CartFragment
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        val addressView = addressView
        val cartFragment = fragment
        addressView.reset()
        cartFragment.addressDialogShown = false
    }

}
