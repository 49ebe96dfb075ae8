/*
 * Shows a list of movie sections: the recycler layout is wrapped with loading and toolbar views,
 * the view model's section request is observed, and the request is then started. On success the
 * first section's movies go into dataStore, and an adapter is built whose clicks open
 * MovieDetailsActivity with the section parcelled under SECTION_BUNDLE. On error, a retry button
 * calls getMovieSections again.
 */
package com.ixvadex.abc.features.movies

import android.os.Bundle
import android.widget.TextView
import app.ui.base.BaseActivity
import android.content.Intent
import app.ui.binding.RecyclerListBinding
import com.ixvadex.abc.R
import com.ixvadex.abc.core.android.layout.LoadingWrapper
import observers.observeResource
import javax.inject.Inject
import app.shared.ui.MovieSectionAdapter
import app.shared.ui.MoviesViewModel
import store.DataStore
import app.webview.TransitionUtils
import viewmodel.ViewModelFactory
import viewmodel.viewModelDelegate
import app.ui.toolbar.ToolbarLayoutWrapper

class MoviesActivity : BaseActivity() {

    private val binding: RecyclerListBinding by lazy { RecyclerListBinding.inflate(layoutInflater) }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * The factory lambda is read only on first access, so viewModelFactory must be injected before
     * viewModel is first used in onCreate.
     */
    private val viewModel: MoviesViewModel by viewModelDelegate { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        attachWrappers(
            binding.root,
            listOf(LoadingWrapper, ToolbarLayoutWrapper(R.layout.toolbar_movies))
        )
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        TransitionUtils.overrideBackTransition(this, R.anim.stay, R.anim.slide_out_bottom)
        // Loading, error and data callbacks for the movie sections request
        observeResource(viewModel.movieSectionsLiveData) {
            onLoading { showLoading() }
            onError {
                // A null error message shows as an empty string.
                showError(R.string.button_retry, it.message ?: "", viewModel::getMovieSections)
            }
            onSuccess {
                // An empty section list gives a null cinema, which also sets cinemaMovies to null.
                val cinema = it.firstOrNull()
                dataStore.cinemaMovies = cinema?.movies

                val sections = it
                // A new adapter replaces the old one on every success.
                binding.secondRecyclerView.adapter =
                    MovieSectionAdapter(sections) { section ->
                        val bundle = Bundle()
                        bundle.putParcelable(SECTION_BUNDLE, section)
                        openMovieSectionDetails(bundle)
                    }
                showContent()
            }
        }
        // If the login response, card or points are missing, the text is empty.
        findViewById<TextView>(R.id.tvTotal).text =
            dataStore.loginResponse?.card?.grandCinemaPoints?.toString() ?: ""
        // The request starts only after the observer is registered.
        viewModel.getMovieSections()
    }

    /** Opens the movie that [bundle] holds under [SECTION_BUNDLE] in its details screen. */
    private fun openMovieSectionDetails(bundle: Bundle) =
        startActivity(Intent(this, MovieDetailsActivity::class.java).putExtras(bundle))

    companion object {
        /** The details screen reads its movie under this key. */
        const val SECTION_BUNDLE = "key_movie"
    }
}
