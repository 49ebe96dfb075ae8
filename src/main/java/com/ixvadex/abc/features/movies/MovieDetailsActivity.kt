/*
 * Shows one movie's details screen. It reads the movie from the launching intent or from saved
 * state, fills the text and image views, and wires the action buttons. It then requests that
 * movie's showtimes and passes each emitted resource through a registry of loading, error and
 * success handlers, which switch between the progress, error and content views. Social links
 * appear once the about data is available, either from the data store or from a load, and the
 * retry after an app error repeats that load.
 */
package com.ixvadex.abc.features.movies

import app.loyalty.AboutResponse
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.widget.TextView
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.ui.base.BaseActivity
import app.launch.bindings.ViewClickListener
import app.cinema.Movie
import app.cinema.ShowTimes
import app.clicks.ActionClickListener
import app.clicks.SecondaryActionClickListener
import com.google.gson.Gson
import com.ixvadex.abc.R
import com.ixvadex.abc.exception.AppException
import app.ui.binding.MovieDetailsBinding
import observer.CollectorRegistry
import livedata.DetailsCollectorBinder
import livedata.DetailsLifecycleObserver
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.news.ClickHandler
import app.news.YoutubeClickListener
import app.shared.ui.DetailsClickListener
import app.shared.ui.MovieDataSource
import app.shared.ui.MoviesViewModel
import app.shared.ui.NavigationClickListener
import app.shared.ui.ScreenClickListener
import app.webview.TransitionUtils
import viewmodel.ViewModelFactory

class MovieDetailsActivity : BaseActivity() {

    val binding: MovieDetailsBinding by lazy {
        MovieDetailsBinding.inflate(layoutInflater)
    }

    var movie: Movie? = null

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    val viewModel: MoviesViewModel by viewModels {
        viewModelFactory
    }

    @Inject
    lateinit var gson: Gson

    /**
     * Lazy, so the lateinit gson, which throws if read before it is set, is only read on first use
     * inside onCreate and not when the activity is constructed.
     */
    private val stateHolder: MovieDataSource by lazy {
        MovieDataSource(savedStateRegistry, gson)
    }

    /**
     * The retry action shows the progress view again and repeats only the about load, not the
     * showtimes request.
     */
    override fun onAppError(exception: AppException?) {
        showErrorDialog(R.string.button_retry, exception?.errorMessage) {
            loadingHolder?.loadingView?.setProgressVisible(true)
            loadAbout()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        TransitionUtils.overrideActivityTransitionCompat(this, R.anim.enter, R.anim.exit)
        super.onCreate(savedInstanceState)

        setContentViewWithToolbar(binding.root, R.layout.toolbar, true)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The typed getParcelableExtra exists from API 34 onward. Older versions use the untyped
        // form with a safe cast, so an extra of another type yields null instead of throwing.
        movie = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>("key_movie") as? Movie
        } else {
            intent.getParcelableExtra("key_movie", Movie::class.java)
        }
        // Without an intent extra, fall back to the movie kept in the saved state.
        if (movie == null) {
            movie = stateHolder.value
        } else {
            // Stores the intent's movie in saved state so the fallback above can find it later.
            stateHolder.value = movie
        }

        // The callback disables itself before dispatching again. That way the dispatcher skips it
        // and runs the default back handling instead of calling this callback in a loop. The
        // reverse animation is then applied.
        onBackPressedDispatcher.addCallback(this) {
            isEnabled = false
            onBackPressedDispatcher.onBackPressed()
            TransitionUtils.overrideActivityTransition(
                this@MovieDetailsActivity,
                R.anim.enter_reverse,
                R.anim.exit_reverse
            )
        }

        with(binding) {
            val movie = this@MovieDetailsActivity.movie
            if (movie == null) {
                // With no movie, back is dispatched through the callback above, but onCreate keeps
                // running to its end.
                onBackPressedDispatcher.onBackPressed()
            } else {
                title.text = movie.title
                imageView.setImageURI(movie.thumb)
                genre.text = movie.genre
                director.text = movie.director
                cast.text = movie.cast
                summary.text = movie.summary

                actionCancel.setOnClickListener(ActionClickListener(1, this@MovieDetailsActivity))
                actionOk.setOnClickListener(SecondaryActionClickListener(2, this@MovieDetailsActivity))
                actionShare.setOnClickListener(ViewClickListener(1, this@MovieDetailsActivity))
            }
        }

        val showtimesLiveData = viewModel.movieShowtimesLiveData
        val showtimesHandlers = CollectorRegistry<ShowTimes>()
        showtimesHandlers.onLoading.add {
            with(binding) {
                detailsLoading.isVisible = true
                programsLoading.isVisible = true
                errorMessage.isVisible = false
                retryButton.isVisible = false
                showtimesContent.isVisible = false
            }
        }
        // Unlike the loading case, this leaves detailsLoading visible and hides only
        // programsLoading. A null message shows as empty text.
        showtimesHandlers.onError.add { resource ->
            with(binding) {
                val message = resource.message ?: ""
                detailsLoading.isVisible = true
                programsLoading.isVisible = false
                errorMessage.isVisible = true
                errorMessage.text = message
                retryButton.isVisible = true
                retryButton.setOnClickListener(DetailsClickListener(0, this@MovieDetailsActivity))
                showtimesContent.isVisible = false
            }
        }
        showtimesHandlers.onSuccess.add { showTimes ->
            with(binding) {
                showtimesAchrafieh.setJoinedText(showTimes.showTimeAchrafieh)
                showtimesDbayeh.setJoinedText(showTimes.showTimeDbayeh)
                showtimesVerdun.setJoinedText(showTimes.showTimeVerdun)

                detailsLoading.isVisible = false
                programsLoading.isVisible = false
                showtimesContent.isVisible = true
            }
        }
        // Each resource is handled in a coroutine on lifecycleScope, so handling is tied to this
        // activity's lifecycle.
        showtimesLiveData.observe(this, DetailsCollectorBinder { resource ->
            lifecycleScope.launch {
                showtimesHandlers.handle(resource)
            }
        })

        lifecycle.addObserver(DetailsLifecycleObserver(showtimesHandlers))

        // Only requests showtimes when a movie was found; the observer above receives the results.
        movie?.let { viewModel.getMovieShowtimes(it) }

        // Uses the cached about response immediately if present, otherwise starts loading it.
        dataStore.aboutResponse?.let {
            onAboutLoaded(it)
        } ?: loadAbout()
    }

    override fun onAboutLoaded(aboutResponse: AboutResponse) {
        super.onAboutLoaded(aboutResponse)

        with(binding) {
            // Each link is shown only when its field is non-null, though listeners are attached to
            // all four.
            instagramWebsite.isVisible = aboutResponse.instagram != null
            facebookWebsite.isVisible = aboutResponse.facebook != null
            youtubeWebsite.isVisible = aboutResponse.youtube != null
            twitterWebsite.isVisible = aboutResponse.twitter != null

            instagramWebsite.setOnClickListener(NavigationClickListener(0, this@MovieDetailsActivity))
            facebookWebsite.setOnClickListener(ScreenClickListener(0, this@MovieDetailsActivity))
            youtubeWebsite.setOnClickListener(YoutubeClickListener(1, this@MovieDetailsActivity))
            twitterWebsite.setOnClickListener(ClickHandler(1, this@MovieDetailsActivity))
        }

        // Switches the loading animator to the child at index 1.
        loadingHolder?.animator?.displayedChild = 1
    }

    /**
     * Joins the entries with " - ", so ["12:00", "15:30"] becomes "12:00 - 15:30". A null list
     * shows the na string, while an empty list gives empty text.
     */
    fun TextView.setJoinedText(list: List<String>?) {
        text = list?.let { list ->
            list.joinToString(
                " - "
            )
        } ?: getString(R.string.na)
    }
}
