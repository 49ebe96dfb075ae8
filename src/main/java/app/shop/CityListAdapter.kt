/*
 * Lists sub-categories by name in a plain one-line row. Rows are diffed by id, so a list submitted
 * again with the same ids only rebinds the rows whose fields changed.
 */
package app.shop

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.model.Category

/**
 * A category's sub-categories by name; a tap hands the sub-category on.
 */
class CityListAdapter(val onItemClick: (Category) -> Unit) :
    ListAdapter<Category, CityListAdapter.NameViewHolder>(CategoryDiffCallback) {

    class NameViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    /**
     * The platform's simple_list_item_1 layout has a TextView as its root, which this cast relies
     * on.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = NameViewHolder(
        LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView
    )

    override fun onBindViewHolder(holder: NameViewHolder, position: Int) {
        val category = getItem(position)
        holder.text.text = category.name
        /**
         * The listener captures the category from the last bind, so a tap reports that item.
         */
        holder.text.setOnClickListener { onItemClick(category) }
    }

    object CategoryDiffCallback : DiffUtil.ItemCallback<Category>() {
        override fun areItemsTheSame(oldItem: Category, newItem: Category) = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: Category, newItem: Category) = oldItem == newItem
    }
}
