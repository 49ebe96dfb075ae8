package binders

import app.ads2.AdPagerAdapter
import app.cinema.Movie
import app.model2.Ad
import app.ui.binding.HomeBinding
import com.ixvadex.abc.features.home.HomeFragment

/**
 * Shows the loaded movies (kind 5) as pages of the home pager, which then scrolls by itself. The first
 * movie is left out, as HomeFragment.onResume does when it rebuilds this pager from the same list.
 */
class MoviesBindAction(private val fragment: HomeFragment, private val kind: Int, private val binding: HomeBinding) : (Any) -> Unit {
    override fun invoke(data: Any) {
        @Suppress("UNCHECKED_CAST")
        val movies = data as List<Movie>
        binding.moviesLayout.visibility = android.view.View.VISIBLE
        // A list of one movie or none gives an empty pager.
        binding.moviesViewPager.adapter = AdPagerAdapter(fragment.childFragmentManager, movies.drop(1).map { Ad(it.title, it.thumb) })
        binding.moviesViewPager.setupScrolling(fragment.handler)
    }
}
