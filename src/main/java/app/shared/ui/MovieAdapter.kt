/*
 * Shows movies as rows with a thumbnail and a title, and reports a tapped movie through
 * onMovieClick. The movies list is replaced from outside; assigning it does not notify the
 * adapter, so callers must do that afterwards.
 */
package app.shared.ui

import com.ixvadex.abc.R
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.cinema.Movie
import app.ui.binding.MovieBinding
import app.layout.InflateUtils
import com.facebook.drawee.view.SimpleDraweeView

class MovieAdapter(val onMovieClick: (Movie) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var movies: List<Movie> = emptyList()

    class MovieViewHolder(val binding: MovieBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = movies.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val movie = movies[position]
        // Only MovieViewHolder instances come from onCreateViewHolder, so this cast holds.
        val viewHolder = holder as MovieViewHolder
        val binding = viewHolder.binding
        binding.title.setText(movie.title)
        val thumb = movie.thumb
        // The SimpleDraweeView loads the thumbnail URI itself; no caller context is passed.
        binding.image.setImageURI(thumb, null)
        binding.root.setOnClickListener {
            // The movie is looked up by the bound position at tap time, so it comes from whatever
            // list movies holds then.
            onMovieClick.invoke(movies[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = InflateUtils.inflate(parent, R.layout.item_movie, parent, false)
        var id = R.id.movie_image
        val image = ViewBindings.findChildViewById<View>(inflater, id)
        if (image != null) {
            val imageView = image as SimpleDraweeView
            id = R.id.movie_title
            val title = ViewBindings.findChildViewById<View>(inflater, id)
            if (title != null) {
                val titleView = title as TextView
                val binding = MovieBinding(inflater as LinearLayout, imageView, titleView)
                return MovieViewHolder(binding)
            }
        }
        // Reached when the image or title view is missing; id then holds the missing view's ID.
        val resName = inflater.getResources().getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resName")
    }
}
