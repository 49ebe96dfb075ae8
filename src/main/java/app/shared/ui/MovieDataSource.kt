package app.shared.ui

import app.cinema.Movie
import app.selrolia.SelroLia
import app.paging.DataSourceConfig
import app.reflect.ClassReference
import com.google.gson.Gson

/**
 * Saves Movie instances using the Gson handed in and a class reference to Movie.
 */
class MovieDataSource : SelroLia<Movie> {

    val gson: Gson
    val typeRef: ClassReference<Movie>

    constructor(config: DataSourceConfig?, gson: Gson) : super(config) {
        this.gson = gson
        this.typeRef = ClassReference(Movie::class.java)
    }
}
