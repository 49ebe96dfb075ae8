/*
 * Binds a fixed list of offers to inflated card views in a RecyclerView, writing each offer's
 * image URI, title and caption into the card's image, venue and address views.
 */
package app.ui2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cinema.Banner as Offer
import app.ui.binding.CardConstraintBinding

class OffersAdapter(
    private val offers: List<Offer>,
    private val onItemClick: ((Offer) -> Unit)?,
) : RecyclerView.Adapter<OffersAdapter.ViewHolder>() {

    override fun getItemCount(): Int = offers.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = offers[position]

        with(holder.binding) {
            image.setImageURI(item.imageUrl)
            venue.text = item.title
            address.text = item.caption

            // The listener is set only when a callback exists, and it captures the item from this
            // bind, so a recycled holder reports the offer it currently shows.
            if (onItemClick != null) {
                root.setOnClickListener { onItemClick(item) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = CardConstraintBinding.inflateOffer(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(view)
    }


    class ViewHolder(val binding: CardConstraintBinding) : RecyclerView.ViewHolder(binding.root)

}
