/*
 * Supplies a fixed two-item list of gift icons to a RecyclerView: each row inflates one ImageView
 * and binds a drawable chosen by position.
 */
package app.gift.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ImageSwitchBinding
import com.ixvadex.abc.R

class GiftIconAdapter : RecyclerView.Adapter<GiftIconAdapter.IconViewHolder>() {
    override fun onBindViewHolder(holder: IconViewHolder, position: Int) {
        holder.binding.secondImage.setImageResource(
            when (position) {
                0 -> R.drawable.gift_option2
                1 -> R.drawable.gift_option1
                else -> R.drawable.ic_gift
            }
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IconViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_gift_icon, parent, false)
            ?: throw NullPointerException("rootView")
        // The item layout's root must be an ImageView or this cast throws.
        val imageView = view as ImageView
        // The same ImageView fills both binding slots, so setting secondImage in onBindViewHolder
        // changes the view the holder roots on firstImage.
        val binding = ImageSwitchBinding(imageView, imageView, 0)
        return IconViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return 2
    }

    class IconViewHolder(val binding: ImageSwitchBinding) : RecyclerView.ViewHolder(binding.firstImage)
}
