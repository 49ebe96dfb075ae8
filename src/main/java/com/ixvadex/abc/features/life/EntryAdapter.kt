/*
 * Backs the live list's RecyclerView with a mutable list of LiveItem and binds each row's image,
 * texts and like controls. Row taps go to an EntryListener, which decides what liking or opening
 * means. like and unlike change items in place and redraw only that row, and append grows the list
 * at the end.
 */
package com.ixvadex.abc.features.life

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvadex.abc.R
import app.ui.binding.ItemLiveEntryBinding
import app.model2.LiveItem

class EntryAdapter(
    private val entries: ArrayList<LiveItem>,
    private val listener: EntryAdapter.EntryListener
) : RecyclerView.Adapter<EntryAdapter.EntryViewHolder>() {

    interface EntryListener {
        fun onPrimaryAction(item: LiveItem)

        fun onSecondaryAction(item: LiveItem)

        fun openDetails(item: LiveItem, view: View)
    }

    /**
     * Changes only the first item with this id, and only if it is not already liked, so a repeated
     * like does not count twice; e.g. an unliked item with 3 likes becomes liked with 4 and its
     * row is redrawn. An unknown id does nothing.
     */
    fun like(id: Int) {
        entries.firstOrNull { it.id == id }?.also { item ->
            if (!item.isLiked) {
                item.isLiked = true
                item.numberOfLikes += 1
                notifyItemChanged(entries.indexOf(item))
            }
        }
    }

    /**
     * Mirror of like: only a liked item changes, e.g. from 4 likes to 3.
     */
    fun unlike(id: Int) {
        entries.firstOrNull { it.id == id }?.also { item ->
            if (item.isLiked) {
                item.isLiked = false
                item.numberOfLikes -= 1
                notifyItemChanged(entries.indexOf(item))
            }
        }
    }

    /**
     * The size is read before addAll to give the insert start, e.g. 10 items plus 5 new notifies
     * positions 10 to 14; the list from the constructor is modified in place.
     */
    fun append(newInstances: ArrayList<LiveItem>) {
        val topIndex = entries.size
        entries.addAll(newInstances)
        notifyItemRangeInserted(topIndex, newInstances.size)
    }

    override fun getItemCount(): Int = entries.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EntryViewHolder {
        return EntryViewHolder(ItemLiveEntryBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: EntryViewHolder, position: Int) {
        val item = entries[position]
        val binding = holder.binding
        val context = binding.root.context

        binding.imageView.setImageURI(item.image)
        binding.imageView.visibility = if (item.image != null) View.VISIBLE else View.GONE

        binding.isVideo.visibility = if (item.video != null) View.VISIBLE else View.GONE

        binding.label3.text = item.title
        binding.titleView.text = item.date
        binding.subtitleView.text = item.shortDescription
        // like_date is formatted with the item's current like count.
        binding.label2.text = context.getString(R.string.like_date, item.numberOfLikes)
        val label = context.getString(if (item.isLiked) R.string.like_now else R.string.like)
        binding.label1.text = label
        binding.label1.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0,
            0,
            if (item.isLiked) R.drawable.ic_like_full else R.drawable.ic_like_empty,
            0
        )

        // The lambda holds the item object, so isLiked is read at tap time and reflects like or
        // unlike calls made since binding.
        binding.label1.setOnClickListener {
            if (item.isLiked) listener.onSecondaryAction(item) else listener.onPrimaryAction(item)
        }
        binding.root.setOnClickListener { listener.openDetails(item, it) }
    }

    class EntryViewHolder(val binding: ItemLiveEntryBinding) :
        RecyclerView.ViewHolder(binding.root)
}
