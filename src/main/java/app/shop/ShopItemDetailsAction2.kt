/*
 * Navigation direction from the search screen to item details, carrying the item's sku in a bundle
 * under the key sku.
 */
package app.shop

import com.ixvadex.abc.R
import android.os.Bundle
import androidx.navigation.NavDirections

class ShopItemDetailsAction2(val sku: String) : NavDirections {

    override val actionId: Int get() = R.id.action_searchShopItemsFragment_to_shopItemDetailsFragment

    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("sku", this.sku)
        return result
    }

    /**
     * Equality and hash depend only on sku, so two directions for the same item are equal.
     */
    override fun hashCode(): Int {
        val result = sku.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShopItemDetailsAction2) return false
        if (sku != other.sku) return false
        return true
    }

    override fun toString(): String {
        return "ActionSearchShopItemsFragmentToShopItemDetailsFragment(sku=" + sku + ")"
    }

}
