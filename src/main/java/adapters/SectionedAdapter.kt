package adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A list made of sections: each group row is followed by its child rows. Subclasses say how many
 * groups and children there are and how each kind of row is made and filled; positions in the
 * list are turned into (group, child) here, child -1 being the group's own row.
 */
abstract class SectionedAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    abstract fun getGroupCount(): Int

    abstract fun getChildCount(groupPosition: Int): Int

    abstract fun onCreateGroupViewHolder(parent: ViewGroup): VH

    abstract fun onCreateChildViewHolder(parent: ViewGroup): VH

    abstract fun onBindGroupViewHolder(holder: VH, groupPosition: Int)

    abstract fun onBindChildViewHolder(holder: VH, groupPosition: Int, childPosition: Int)

    /**
     * Each group counts its own row plus its children: children [2, 0] give 3 + 1 = 4 rows.
     */
    override fun getItemCount(): Int = (0 until getGroupCount()).sumOf { 1 + getChildCount(it) }

    /**
     * The type comes from locate, so the holder is made by the same rule that binding uses.
     */
    override fun getItemViewType(position: Int): Int = if (locate(position).second < 0) TYPE_GROUP else TYPE_CHILD

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        if (viewType == TYPE_GROUP) onCreateGroupViewHolder(parent) else onCreateChildViewHolder(parent)

    override fun onBindViewHolder(holder: VH, position: Int) {
        val (group, child) = locate(position)
        if (child < 0) onBindGroupViewHolder(holder, group) else onBindChildViewHolder(holder, group, child)
    }

    /** The group and the child (-1 for the group row) shown at this list position. */
    fun locate(position: Int): Pair<Int, Int> {
        // start is the group row's position and start+1..end are its children. With children [2,
        // 0], position 2 gives (0, 1) and position 3 gives (1, -1).
        var start = 0
        for (group in 0 until getGroupCount()) {
            val end = start + getChildCount(group)
            if (position <= end) return Pair(group, position - start - 1)
            start = end + 1
        }
        // Positions past the last row throw, and with no groups every position does.
        throw IndexOutOfBoundsException("No row at $position")
    }

    companion object {
        const val TYPE_GROUP = 0
        const val TYPE_CHILD = 1
    }
}
