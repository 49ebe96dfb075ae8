/*
 * Lays out cinema sections as rows, each with a title and a nested MovieAdapter that lists that
 * section's movies. Each view holder creates its nested adapter once in onCreateViewHolder and
 * keeps it. Binding then only swaps the movie list in that adapter and refreshes it. Clicks on any
 * nested movie are passed up unchanged through onMovieClick.
 */
package app.shared.ui

import com.ixvadex.abc.R
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.cinema.Cinema
import app.cinema.Movie
import app.ui.binding.MovieSectionBinding
import app.layout.InflateUtils

class MovieSectionAdapter(
    val movieSections: List<Cinema>,
    val onMovieClick: (Movie) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class MovieSectionViewHolder(val binding: MovieSectionBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Set in onCreateViewHolder before the holder is returned, so binding finds it non-null.
         */
        var adapter: MovieAdapter? = null
    }

    override fun getItemCount(): Int = movieSections.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val section = movieSections[position]
        val vh = holder as MovieSectionViewHolder
        vh.binding.title.setText(section.title)
        val movieAdapter = vh.adapter
        if (movieAdapter != null) {
            val movies = section.movies
            // A section with null movies shows an empty list; notifyDataSetChanged is needed
            // because MovieAdapter does not notify on assignment.
            movieAdapter.movies = movies ?: emptyList()
            movieAdapter.notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = InflateUtils.inflate(parent, R.layout.item_movie_section, parent, false)
        var id = R.id.movies_recycler
        val rv = ViewBindings.findChildViewById<View>(inflater, id)
        if (rv != null) {
            val recyclerView = rv as RecyclerView
            id = R.id.section_title
            val title = ViewBindings.findChildViewById<View>(inflater, id)
            if (title != null) {
                val titleView = title as TextView
                val binding = MovieSectionBinding(inflater as LinearLayout, recyclerView, titleView)
                val holder = MovieSectionViewHolder(binding)
                // One nested adapter per holder, reused for every section this row is later bound
                // to.
                val adapter = MovieAdapter { movie ->
                    onMovieClick.invoke(movie)
                }
                holder.adapter = adapter
                holder.binding.recyclerView.setAdapter(adapter)
                return holder
            }
        }
        // Reached when the nested RecyclerView or the title is missing; id names the missing one.
        val resName = inflater.getResources().getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resName")
    }
}
