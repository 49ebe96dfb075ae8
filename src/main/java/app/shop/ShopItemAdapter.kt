/*
 * Shows Color2 options as image swatches and tracks one selected position, which gets a tick
 * overlay. Items are diffed by ItemDiffCallback. A click goes through ItemClickListener, which
 * moves selectedPosition, redraws the old and new rows and passes the item to onItemClick.
 * submitList keeps a selection across list changes: with none, it selects the first item;
 * otherwise it reports again the item at the kept index.
 */
package app.shop

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import app.model.Color2
import com.facebook.drawee.drawable.ScaleTypeDrawable
import com.facebook.drawee.drawable.ScalingUtils
import app.ui.binding.ImageSwitchBinding
import com.facebook.drawee.view.SimpleDraweeView
import com.ixvadex.abc.R

class ShopItemAdapter(
    val onItemClick: ((Color2) -> Unit)?
) : ListAdapter<Color2, ShopItemAdapter.ItemViewHolder>(
    ItemDiffCallback()
) {

    /**
     * Null means nothing is selected. The value is an adapter index, not an option id, so a new
     * list keeps the same index, not the same option.
     */
    var selectedPosition: Int? = null

    /**
     * Made public so code outside the adapter can read the item at a position.
     */
    public override fun getItem(position: Int): Color2 = super.getItem(position)

    class ItemViewHolder(
        val binding: ImageSwitchBinding
    ) : RecyclerView.ViewHolder(binding.firstImage)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_shop_image,
            parent,
            false
        ) ?: throw NullPointerException("rootView")
        val imageView = view as SimpleDraweeView
        // firstImage and secondImage are both the one inflated SimpleDraweeView, so the row's root
        // and the drawn swatch are the same view.
        return ItemViewHolder(
            ImageSwitchBinding(
                imageView,
                imageView,
                1
            )
        )
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = getItem(position)
        // Selection is matched by position, so only the row whose index equals selectedPosition
        // gets the tick.
        val isSelected = selectedPosition == position
        val binding = holder.binding
        val hierarchy = binding.secondImage.hierarchy
        val root = holder.itemView

        val overlay = if (isSelected) {
            ScaleTypeDrawable(
                ContextCompat.getDrawable(root.context, R.drawable.ic_tick),
                ScalingUtils.ScaleType.CENTER_INSIDE
            )
        } else {
            null
        }
        // The first overlay layer of the hierarchy holds the selection overlay
        hierarchy.setOverlayImage(overlay)

        // An image URI wins. Without one, code is parsed as a color string such as #FF0000, and an
        // unparsable string makes Color.parseColor throw IllegalArgumentException. With neither,
        // the background is -1, which as an ARGB int is opaque white.
        val itemImage = item.image
        if (itemImage != null) {
            // The background is cleared because a recycled holder may still carry the color of an
            // earlier row.
            binding.secondImage.hierarchy.setBackgroundImage(
                null
            )
            binding.secondImage.setImageURI(itemImage, binding)
        } else {
            val code = item.code
            if (code != null) {
                binding.secondImage.hierarchy.setBackgroundImage(
                    ColorDrawable(
                        Color.parseColor(code)
                    )
                )
                // The image URI is set to null so a recycled holder does not keep showing a
                // previous item's picture over the color.
                binding.secondImage.setImageURI(
                    null as android.net.Uri?,
                    binding
                )
            } else {
                binding.secondImage.hierarchy.setBackgroundImage(
                    ColorDrawable(
                        -1
                    )
                )
                binding.secondImage.setImageURI(
                    null as android.net.Uri?,
                    binding
                )
            }
        }

        val listener = onItemClick
        // Without a callback no click listener is set, so the selection can only change through
        // submitList.
        if (listener != null) {
            root.setOnClickListener(
                ItemClickListener(
                    this,
                    holder,
                    listener,
                    item
                )
            )
        }
    }

    override fun submitList(list: List<Color2>?) {
        super.submitList(list)
        val firstItem = list?.firstOrNull()
        val clickListener = onItemClick

        // Submitting [a, b] with no selection selects 0 and reports a. With selection 1 kept, a
        // new list [c, d] reports d, while a list shorter than two reports nothing. A null or
        // empty list with no selection does nothing.
        if (firstItem != null && selectedPosition == null) {
            selectedPosition = 0
            notifyItemChanged(0)
            clickListener?.invoke(firstItem)
        } else if (selectedPosition != null) {
            val position = selectedPosition
            notifyItemChanged(position!!)
            position.let {
                list?.getOrNull(it)
            }?.let {
                clickListener?.invoke(it)
            }
        }
    }
}
