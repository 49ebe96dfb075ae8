/*
 * Serves two click modes, chosen by which constructor builds it. Built with an adapter and a cart
 * item, it asks the adapter's quantityListener to raise that item's quantity by one. Built with a
 * details fragment and a shop item, it opens the image details screen with the item's size chart.
 * Each mode uses only the fields its own constructor set.
 */
package app.shop

import android.os.Bundle
import android.view.View
import app.model.CartItem
import app.model.ShopItem
import app.navigation.NavHelper
import com.ixvadex.abc.R
import com.ixvadex.abc.features.shop.ShopItemDetailsFragment

class ShopItemClickListener2 : View.OnClickListener {

    /**
     * The position is accepted but not stored.
     */
    constructor(
        adapter: ShopItemAdapter2,
        item: CartItem,
        position: Int
    ) {
        this.adapter = adapter
        this.item = item
        this.type = 0
    }

    private var adapter: ShopItemAdapter2? = null
    private val item: Any
    private val type: Int

    constructor(fragment: ShopItemDetailsFragment, item: ShopItem) {
        this.fragment = fragment
        this.item = item
        type = 1
    }

    private var fragment: ShopItemDetailsFragment? = null

    override fun onClick(v: View) {
        when (type) {
            1 -> {
                val title = fragment!!.getString(R.string.size_guide)
                // A missing size chart is passed on as an empty link, with the title and zoomable
                // set to true.
                val sizeChartLink = (item as ShopItem).sizeChart ?: ""
                val bundle = Bundle()
                bundle.putString("title", title)
                bundle.putString("link", sizeChartLink)
                bundle.putBoolean("zoomable", true)
                NavHelper.findNavController(fragment!!)
                    .navigate(R.id.image_details_fragment, bundle, null)
            }

            else -> {
                val cartItem = item as CartItem
                // Nothing happens when the adapter has no quantityListener; e.g. a quantity of 2
                // requests 3.
                adapter!!.quantityListener?.onQuantityChange(
                    cartItem,
                    cartItem.quantityInCart + 1
                )
            }
        }
    }
}
