package retry

import com.ixvadex.abc.features.home.HomeFragment

/** Loads the movies again after a failure (kind 9). */
class MoviesRetryAction(private val kind: Int, private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        fragment.getViewModel()?.fetchUserMovies()
    }
}
