/*
 * Binds shop products into a RecyclerView list, diffing updates with AdDiffCallback. Each row
 * shows image, brand, style, prices and an HTML description, and passes row and favorite-button
 * taps to the two callbacks given at construction. products mirrors the last list passed to
 * submitList.
 */
package app.ads2

import com.ixvadex.abc.R
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.parseAsHtml
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.model.ShopItem
import app.ui.binding.ProductItemBinding

class ProductAdapter(
    private val showFavorites: Boolean,
    private val onProductClick: (ShopItem) -> Unit,
    private val onFavoriteClick: (ShopItem) -> Unit
) : ListAdapter<ShopItem, ProductAdapter.ProductViewHolder>(AdDiffCallback()) {

    /**
     * May be null after submitList(null); it is set before the list is handed to the differ.
     */
    var products: List<ShopItem>? = emptyList()

    override fun submitList(list: List<ShopItem>?) {
        products = list
        super.submitList(list)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        return ProductViewHolder(
            ProductItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        getItem(position).let { product ->
            holder.binding.apply {
                image.setImageURI(product.mainImage)
                title.text = product.brand
                styleDescription.text = product.styleDescription

                toggleFavoriteButton.isVisible = showFavorites
                // Only an explicit true shows the filled icon; false and null both show the empty
                // one.
                toggleFavoriteButton.setImageResource(if (product.isFavorite == true) R.mipmap.ic_favorite_on else R.mipmap.ic_favorite_off)

                productPrice.setPrice(product.priceUsd, product.discountPriceUsd)
                // isInvisible keeps the view's space, so rows with no sale keep the same layout;
                // the text is set either way.
                productDiscountedPrice.isInvisible = !product.isSale()
                productDiscountedPrice.text = product.discountPriceUsd.toString()

                description.text = product.shortDescription.parseAsHtml()
                // Listeners are reset on every bind, so a recycled row reports its current
                // product.
                toggleFavoriteButton.setOnClickListener { onFavoriteClick(product) }
                root.setOnClickListener { onProductClick(product) }
            }
        }
    }

    class ProductViewHolder(val binding: ProductItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
