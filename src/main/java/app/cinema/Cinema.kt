/*
 * Gson-filled cinema record; its title and movie list are readable but set only by
 * deserialization.
 */
package app.cinema

import com.google.gson.annotations.SerializedName

class Cinema  {
    @field:SerializedName("Id")
    private var id = 0

    @field:SerializedName("Title")
    var title: String? = null
        private set

    @field:SerializedName("Movies")
    var movies: List<Movie>? = null
        private set
}
