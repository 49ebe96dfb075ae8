/*
 * With kind 0, shows the go to cart dialog and ignores its argument; otherwise shows a quantity
 * and its total text and enables the step buttons.
 */
package app.shop

import com.ixvadex.abc.R
import app.common.ActionDispatcher
import com.ixvadex.abc.features.shop.ShopItemDetailsFragment
import kotlin.jvm.internal.Lambda

class ShopQuantityHandler(val fragment: ShopItemDetailsFragment, val kind: Int) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(p: Any?) {
        val pc = fragment
        when (kind) {
            0 -> {
                val dialog = GoToCartDialog()
                dialog.onGoToCart = ActionDispatcher(dialog, 1, pc)
                dialog.show(pc.childFragmentManager, "go_to_cart")
            }
            else -> {
                val intValue = p as Int?
                val el = pc.binding
                if (el != null) {
                    el.quantity.text = intValue.toString()
                    el.totalPrice.text = String.format(pc.getString(R.string.total_quantity_format), intValue)
                    // The buttons keep the quantity within 1 to 99: at 1 decrease is disabled, at
                    // 99 increase is disabled, and 50 enables both.
                    el.decreaseButton.isEnabled = intValue!! > 1
                    el.increaseButton.isEnabled = intValue < 99
                }
            }
        }
    }
}
