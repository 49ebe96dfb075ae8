package app.shared.ui

import app.cinema.Movie
import app.selrolia.SelroLia
import androidx.savedstate.SavedStateRegistry as DataSourceConfig
import com.google.gson.reflect.TypeToken
import com.google.gson.Gson

/**
 * Saves Movie instances using the Gson handed in and a class reference to Movie.
 */
class MovieDataSource : SelroLia<Movie> {

    val gson: Gson
    val typeRef: TypeToken<Movie>

    constructor(config: DataSourceConfig, gson: Gson) : super(config) {
        this.gson = gson
        this.typeRef = TypeToken.get(Movie::class.java)
        // A movie saved before the activity was recreated comes back as the value; an empty entry
        // stands for none.
        config.consumeRestoredStateForKey(key)?.getString("movie")?.takeIf { it.isNotEmpty() }
            ?.let { value = gson.fromJson(it, typeRef.type) }
    }
}
