package favorites

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ixvadex.abc.R

/**
 * From the favourites to a product's details, carrying its sku.
 */
class ActionFavoritesToShopItemDetails(val sku: String) : NavDirections {
    override val actionId: Int = R.id.action_favoritesFragment_to_shopItemDetailsFragment

    /**
     * The key "sku" must match the argument the details screen reads; the Bundle is built anew on
     * each access.
     */
    override val arguments: Bundle
        get() = Bundle().apply { putString("sku", sku) }
}
