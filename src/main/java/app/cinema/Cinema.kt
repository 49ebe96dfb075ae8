package app.cinema

import g7.b_2

/**
 * Holds a cinema title and its movie list, filled only by deserialization since setters are
 * private.
 */
class Cinema  {
    @field:b_2("Id")
    private var id = 0

    @field:b_2("Title")
    var title: String? = null
        private set

    @field:b_2("Movies")
    var movies: List<Movie>? = null
        private set
}
