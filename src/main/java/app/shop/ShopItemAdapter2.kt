/*
 * Shows cart items in a RecyclerView, each with prices, an optional colour and size, and quantity
 * controls. setItems replaces the whole list. removeItem and updateItem find a row by itemId and
 * notify only that position. The row buttons get listener objects that hold this adapter, so their
 * clicks reach removal and quantityListener. While an item is updating, its quantity buttons stop
 * taking clicks and a progress bar is shown.
 */
package app.shop

import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.ColorHelper
import app.format.bindPrice
import app.model.CartItem
import app.ui.binding.ShopItemBinding
import app.util.isValidAmount
import com.ixvadex.abc.R

class ShopItemAdapter2(
    items: ArrayList<CartItem>,
    val discountEnabled: Boolean,
    val quantityListener: CartItemListener?
) : RecyclerView.Adapter<ShopItemAdapter2.ItemViewHolder>() {

    /**
     * Without this JVM name, the property setter and setItems(List) would both compile to setItems
     * with a List parameter and clash.
     */
    @set:JvmName("assignItems")
    var items: MutableList<CartItem> = items

    class ItemViewHolder(val binding: ShopItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ItemViewHolder, aPosition: Int) = with(holder.binding) {
        val item = items[aPosition]
        // The position is read when the row is bound and passed to the quantity listener, so it
        // can be stale until the row is bound again.
        val position = holder.bindingAdapterPosition
        val context = holder.itemView.context

        removeButton.setOnClickListener(ShopClickListener(this@ShopItemAdapter2, 0, item))

        productImage.setImageURI(item.mainImage)
        brand.text = item.brand
        styleDescription.text = item.styleDescription
        val price = item.priceUsd
        val discount = item.discountPriceUsd

        priceDiscount.apply {
            // A null discount counts as no discount; otherwise the rule is a valid amount below
            // the price, e.g. 30.0 against 40.0.
            if (discount != null && discount.isValidAmount() && discount < price) {
                priceOriginal.paintFlags = priceOriginal.paintFlags or
                    Paint.STRIKE_THRU_TEXT_FLAG
                visibility = View.VISIBLE
            } else {
                priceOriginal.paintFlags = priceOriginal.paintFlags and
                    Paint.STRIKE_THRU_TEXT_FLAG.inv()
                visibility = View.GONE
            }
        }
        priceOriginal.bindPrice(price, " LBP")
        priceDiscount.bindPrice(discount, " LBP")

        item.colors?.let { color ->
            colorLabel.visibility = View.VISIBLE
            colorLabel.text = color.label

            val imageUrl = color.image
            val colorCode = color.code
            // An image URL wins over a colour code, which wins over plain white; e.g. a code alone
            // gives a solid swatch with no image.
            when {
                imageUrl != null -> {
                    // The background is cleared so a swatch from a recycled row doesn't show
                    // behind the image.
                    colorImage.hierarchy.setBackgroundImage(null)
                    colorImage.setImageURI(imageUrl, this)
                }
                colorCode != null -> {
                    // Color.parseColor throws IllegalArgumentException for a code it cannot parse.
                    colorImage.hierarchy.setBackgroundImage(ColorDrawable(Color.parseColor(colorCode)))
                    colorImage.setImageURI(null as android.net.Uri?, this)
                }
                else -> {
                    colorImage.hierarchy.setBackgroundImage(ColorDrawable(Color.WHITE))
                    colorImage.setImageURI(null as android.net.Uri?, this)
                }
            }
        } ?: run {
            colorLabel.visibility = View.GONE
            colorImage.setImageURI(null as String?)
        }

        item.sizes?.let { size ->
            sizeText.visibility = View.VISIBLE
            val dimenSize = sizeText.resources.getDimensionPixelSize(R.dimen.size_view_dimen)
            sizeText.height = dimenSize
            sizeText.text = size.label
            // A label of five or more characters gets a free width and a rounded background; up to
            // four characters get a square of size_view_dimen.
            if (size.label.length > 4) {
                // Clearing both limits lets the width grow to fit the label.
                sizeText.minWidth = 0
                sizeText.maxWidth = Int.MAX_VALUE
                sizeText.setBackgroundResource(R.drawable.size_rect_rounded)
                sizeText.setTextColor(ColorHelper.getColor(context, R.color.white))
            } else {
                sizeText.width = dimenSize
                sizeText.setBackgroundResource(R.drawable.size_rect)
                sizeText.setTextColor(ColorHelper.getColor(context, R.color.white))
            }
        } ?: run {
            sizeText.visibility = View.GONE
        }

        quantityText.text = item.quantityInCart.toString()
        decreaseButton.setOnClickListener(
            ShopItemClickListener(this@ShopItemAdapter2, item, position)
        )
        // setOnClickListener makes a view clickable, so the updating state must be applied after
        // it.
        decreaseButton.isClickable =  !item.isUpdating

        increaseButton.setOnClickListener(
            ShopItemClickListener2(this@ShopItemAdapter2, item, position)
        )
        increaseButton.isClickable =  !item.isUpdating

        quantityProgressBar.visibility =
            if (item.isUpdating) View.VISIBLE
            else View.GONE

        // The employee-discount badge needs employeeDiscount on the item, discountEnabled on the
        // adapter and no valid lower sale price; e.g. a sale price of 30 against 40 hides it.
        discountPercentage.visibility = if (item.employeeDiscount &&
            discountEnabled &&
            !item.discountPriceUsd.let { it != null && it.isValidAmount() && it < item.priceUsd }
        ) View.VISIBLE else View.GONE
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, type: Int): ItemViewHolder {
        val binding =
            ShopItemBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        return ItemViewHolder(binding)
    }

    fun setItems(list: List<CartItem>?) {
        // A null list becomes empty, and the copy means later edits here do not change the
        // caller's list.
        items = list.orEmpty().toMutableList()
        notifyDataSetChanged()
    }

    fun removeItem(item: CartItem) {
        // Only the first row with a matching itemId is affected, and an unknown item changes
        // nothing.
        val index = items.indexOfFirst { it.itemId == item.itemId }
        if (index >= 0) {
            items.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    fun updateItem(item: CartItem) {
        val updatingIndex = items.indexOfFirst { it.itemId == item.itemId }
        if (updatingIndex >= 0) {
            items[updatingIndex] = item
            notifyItemChanged(updatingIndex)
        }
    }
}
