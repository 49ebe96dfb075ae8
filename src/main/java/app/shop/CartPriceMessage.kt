/*
 * Shows an alert with one OK button on the cart screen, whose text depends on a ViewState's
 * isVisible and reloading flags and is filled with the absolute discount amount of its data.
 */
package app.shop

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ixvadex.abc.R
import com.ixvadex.abc.features.shop.CartFragment
import kotlin.math.absoluteValue

class CartPriceMessage(private val fragment: CartFragment) : (ViewState) -> Unit {
    override fun invoke(viewState: ViewState) {
        val reloading = viewState.reloading
        val flag = viewState.isVisible
        val discount = viewState.data
        // The cases are: isVisible with reloading gives cart_change_add_coupon, isVisible alone
        // gives cart_using_new_coupon, reloading alone gives cart_add_modified_price, and neither
        // gives cart_add_price with no amount. A discountAmount of -3.5 is shown as 3.5 and null
        // is shown as 0.0.
        val message = if (flag) {
            if (reloading) {
                fragment.getString(
                    R.string.cart_change_add_coupon, discount.discountAmount?.absoluteValue ?: 0.0
                )
            } else {
                fragment.getString(
                    R.string.cart_using_new_coupon, discount.discountAmount?.absoluteValue ?: 0.0
                )
            }
        } else {
            if (reloading) {
                fragment.getString(
                    R.string.cart_add_modified_price, discount.discountAmount?.absoluteValue ?: 0.0
                )
            } else {
                fragment.getString(R.string.cart_add_price)
            }

        }
        (fragment.activity)?.let {
            MaterialAlertDialogBuilder(it, 0).run {
                setMessage(message)
                setPositiveButton(R.string.generic_ok, null)
                show()
            }
        }
    }

}
