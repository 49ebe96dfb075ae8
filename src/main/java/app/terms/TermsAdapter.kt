/*
 * Shows a fixed list of Notification2 items in a RecyclerView, one inflated item_terms row per
 * item, with the item's title and body in the row's two text views. Nothing here changes the list,
 * so new data comes as a new adapter.
 */
package app.terms

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.cinema.Notification2
import com.ixvadex.abc.R

class TermsAdapter(val terms: List<Notification2>) : RecyclerView.Adapter<TermsAdapter.TermsViewHolder>() {
    override fun getItemCount(): Int {
        return terms.size
    }

    /**
     * Rows are recycled, so both texts are set on every bind, overwriting whatever an earlier item
     * left in them.
     */
    override fun onBindViewHolder(holder: TermsViewHolder, position: Int) {
        val term = terms.get(position)
        holder.titleView.setText(term.title)
        holder.descriptionView.setText(term.body)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TermsViewHolder {
        return TermsViewHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.item_terms, parent, false))
    }

    /**
     * Looks up both text views once per inflated row, so binding never calls findViewById.
     */
    class TermsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView: TextView = view.findViewById(R.id.textViewTerms)
        val descriptionView: TextView = view.findViewById(R.id.tv_description)
    }
}
