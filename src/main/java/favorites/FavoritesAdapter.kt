/*
 * Binds each favourite product into a product card row; ListAdapter diffs each list given to
 * submitList with ProductDiffCallback. Every bind resets each field it touches and both click
 * listeners, so a recycled row never keeps an earlier item's state.
 */
package favorites

import com.ixvadex.abc.R
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.format.bindPrice
import app.model.ShopItem
import app.pricing.hasDiscount
import app.shop.ProductDiffCallback
import app.ui.binding.ProductItemBinding
import app.widget.setPriceText
import app.text.toHtmlAsSpanned

/**
 * The favourites grid: image, brand, description and price of each product; a tap opens it, the
 * heart takes it off the favourites.
 */
class FavoritesAdapter(
    private val onItemClick: (ShopItem) -> Unit,
    private val onRemove: (ShopItem) -> Unit
) : ListAdapter<ShopItem, FavoritesAdapter.ViewHolder>(ProductDiffCallback()) {

    class ViewHolder(val binding: ProductItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ProductItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = with(holder.binding) {
        val item = getItem(position)
        image.setImageURI(item.mainImage)
        title.text = item.brand
        styleDescription.text = item.styleDescription?.trim()
        description.text = item.shortDescription.toHtmlAsSpanned()
        productPrice.setPriceText(item.priceUsd, item.discountPriceUsd)
        /**
         * INVISIBLE rather than GONE keeps the view's space, so the row's layout does not shift
         * between items with and without a discount.
         */
        productDiscountedPrice.visibility = if (item.hasDiscount()) android.view.View.VISIBLE else android.view.View.INVISIBLE
        productDiscountedPrice.bindPrice(item.discountPriceUsd, " LBP")
        /**
         * Always the filled heart: every item in this list is a favourite, and a tap removes it
         * instead of toggling.
         */
        toggleFavoriteButton.setImageResource(R.mipmap.ic_favorite_on)
        root.setOnClickListener { onItemClick(item) }
        toggleFavoriteButton.setOnClickListener { onRemove(item) }
    }
}
