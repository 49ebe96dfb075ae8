/*
 * Shows shop products in a RecyclerView, and ListAdapter diffs each submitted list with
 * ProductDiffCallback. Each row shows the image, brand, trimmed description and prices. The
 * original price is struck through and the discount price shown only when the discount is a valid
 * amount below the price.
 */
package app.shop

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.format.bindPrice
import app.model.ShopItem
import app.news.ProductClickListener
import app.ui.binding.ProductBinding
import app.util.isValidAmount

class ProductAdapter(
    private val onItemClick: ((ShopItem) -> Unit)?
) : ListAdapter<ShopItem, ProductAdapter.ProductViewHolder>(
    ProductDiffCallback()
) {

    class ProductViewHolder(val binding: ProductBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: ProductViewHolder, aPosition: Int): Unit = with(holder.binding) {
        val item = getItem(aPosition)

        productImage.setImageURI(item.mainImage)
        brand.text = item.brand
        styleDescription.text = item.styleDescription?.trim()

        val price = item.priceUsd
        val discount = item.discountPriceUsd
        /**
         * E.g. price 50.0 and a valid discount of 40.0 shows both prices; a discount of 50.0 is
         * not lower, so it is hidden.
         */
        val valid = discount.isValidAmount() && discount < price

        priceDiscount.apply {
            if (valid) {
                // The strike flag is set or cleared on every bind because holders are recycled, so
                // a row that once had a discount would otherwise keep the line.
                priceOriginal.paintFlags = priceOriginal.paintFlags or
                    Paint.STRIKE_THRU_TEXT_FLAG
                visibility = View.VISIBLE
            } else {
                priceOriginal.paintFlags = priceOriginal.paintFlags and
                    Paint.STRIKE_THRU_TEXT_FLAG.inv()
                visibility = View.GONE
            }
        }
        /**
         * Both prices are bound even when the discount view is gone.
         */
        priceOriginal.bindPrice(price, " LBP")
        priceDiscount.bindPrice(discount, " LBP")

        /**
         * No row listener is attached when onItemClick is null.
         */
        onItemClick?.let { clickListener ->
            holder.itemView.setOnClickListener(ProductClickListener(clickListener, 1, item))
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int) = ProductViewHolder(
        ProductBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
    )
}
