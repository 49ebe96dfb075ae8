/*
 * Updates the item details screen from one of two values picked by kind. Kind 0 takes a cart count
 * for the badge; any other kind takes the list of available sizes and sets the sizes section and
 * the add to cart button.
 */
package app.shop

import com.ixvadex.abc.R
import app.model.SizeDto

import android.view.View
import app.text.toHtmlAsSpanned
import com.ixvadex.abc.features.shop.ShopItemDetailsFragment
import kotlin.jvm.internal.Lambda

class ShopItemUiUpdater(val fragment: ShopItemDetailsFragment, val kind: Int) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(p: Any?) {
        val pc = fragment
        when (kind) {
            0 -> {
                val count = (p as Number).toInt()
                // Example: 3 shows the badge with "3", while 0 or a negative count hides it. A
                // missing badge is skipped.
                if (count <= 0)pc.cartBadge?.setVisibility(View.GONE)
                else {
                    pc.cartBadge?.setVisibility(View.VISIBLE)
                    pc.cartBadge?.text = count.toString()
                }
            }
            else -> {
                val variants = p as List<*>
                val el = pc.binding
                if (el != null) {
                    val hasVariants = variants.isNotEmpty()
                    val fab = el.addToCartButton
                    val variantsList = el.variantsList
                    val variantsTitle = el.variantsTitle
                    // An empty list hides the section and disables the button with the out of
                    // stock text and icon.
                    if (hasVariants)
                    {
                        variantsTitle.visibility = View.VISIBLE
                        variantsList.visibility = View.VISIBLE
                        variantsTitle.text = String.format(pc.getString(R.string.size_format), "").toHtmlAsSpanned()
                        // Elements that are not SizeDto are dropped before reaching the adapter.
                        pc.similarItemsAdapter.setItems(variants.filterIsInstance<SizeDto>())
                        fab.isEnabled = true
                        fab.setText(R.string.add_to_cart)
                        fab.setIconResource(R.mipmap.ic_add_to_cart)
                    }
                    else
                    {
                        variantsTitle.visibility = View.GONE
                        variantsList.visibility = View.GONE
                        fab.isEnabled = false
                        fab.setText(R.string.out_of_stock)
                        fab.setIconResource(R.mipmap.ic_out_of_stock)
                    }
                }
            }
        }
    }
}
