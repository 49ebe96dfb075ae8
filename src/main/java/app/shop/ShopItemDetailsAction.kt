/*
 * Navigation action from the subcategory screen to item details that carries sku as the "sku"
 * bundle string. Equality and hash use only sku, so two actions for the same item are equal.
 */
package app.shop

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ixvadex.abc.R

class ShopItemDetailsAction(
        val sku: String
) : NavDirections {
    override val actionId: Int get() = R.id.action_subcategoryFragment_to_shopItemDetailsFragment

    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("sku", this.sku)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShopItemDetailsAction) return false
        return sku == other.sku
    }

    override fun hashCode(): Int = sku.hashCode()

    override fun toString(): String = "ActionSubcategoryFragmentToShopItemDetailsFragment(sku=$sku)"
}
