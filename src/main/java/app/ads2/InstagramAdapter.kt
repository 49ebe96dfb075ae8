/*
 * Lists Instagram posts through ListAdapter, which diffs each submitted list off the main thread
 * using Diff and updates only the rows that changed.
 */
package app.ads2

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import models.InstagramItem

/** The home screen's Instagram posts, one square picture each; a tap goes to onClick. */
class InstagramAdapter(private val onClick: (InstagramItem) -> Unit) :
    ListAdapter<InstagramItem, InstagramAdapter.PostHolder>(Diff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PostHolder {
        // Each cell is a third of the screen width and square; for example, a screen 1080 px wide
        // gives 360×360 cells.
        val size = parent.resources.displayMetrics.widthPixels / 3
        return PostHolder(SimpleDraweeView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(size, size)
        })
    }

    override fun onBindViewHolder(holder: PostHolder, position: Int) {
        val item = getItem(position)
        holder.image.setImageURI(item.image)
        // The listener is set on every bind so that a recycled view opens the post it now shows.
        holder.image.setOnClickListener { onClick(item) }
    }

    class PostHolder(val image: SimpleDraweeView) : RecyclerView.ViewHolder(image)

    private object Diff : DiffUtil.ItemCallback<InstagramItem>() {
        /**
         * Posts match by link; if any other field changes, that row is redrawn.
         */
        override fun areItemsTheSame(oldItem: InstagramItem, newItem: InstagramItem) = oldItem.link == newItem.link
        override fun areContentsTheSame(oldItem: InstagramItem, newItem: InstagramItem) = oldItem == newItem
    }
}
