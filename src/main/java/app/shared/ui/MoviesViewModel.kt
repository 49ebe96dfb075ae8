/*
 * Loads the cinema sections list and a chosen movie's showtimes in coroutines on viewModelScope,
 * and publishes each request's progress as Resource values through two LiveData fields. Each call
 * first posts LOADING, then posts SUCCESS with the use case result. On failure it maps the
 * throwable with the base class's exception mapper, then either navigates to splash or posts ERROR
 * with a retry action. The two loads are independent and may run in any order.
 */
package app.shared.ui

import androidx.lifecycle.viewModelScope
import viewmodel.BaseViewModel
import app.cinema.Cinema
import app.cinema.Movie
import app.cinema.ShowTimes
import app.resource.Resource
import app.resource.ResourceLiveData
import app.resource.ResourceStatus
import app.usecases.GetMovieShowtimesUseCase
import app.usecases.GetMoviesSectionsUseCase
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch

class MoviesViewModel(
    private val getMoviesSectionsUseCase: GetMoviesSectionsUseCase,
    private val getMovieShowtimesUseCase: GetMovieShowtimesUseCase,
) : BaseViewModel() {
    /**
     * Observers see LOADING, then SUCCESS or ERROR; after code 103 no ERROR is posted, so the last
     * value stays LOADING.
     */
    val movieSectionsLiveData = ResourceLiveData<Resource<List<Cinema>>>()
    val movieShowtimesLiveData = ResourceLiveData<Resource<ShowTimes>>()

    fun getMovieSections() {
        viewModelScope.launch {
            try {
                movieSectionsLiveData.value = Resource(ResourceStatus.LOADING)
                val cinemas = getMoviesSectionsUseCase.execute(Unit)
                movieSectionsLiveData.value = Resource(ResourceStatus.SUCCESS, cinemas)
            } catch (throwable: Throwable) {
                // Rethrowing cancellation stops a cancelled viewModelScope from being reported as
                // an error or triggering navigation.
                if (throwable is CancellationException) throw throwable
                val exception = exceptionMapper().map(throwable)
                val navigator = splashNavigator()
                // Code 103 sends the user back to the splash screen instead of showing an error
                when (exception.code) {
                    103 -> navigator.navigateToSplash()
                    else -> movieSectionsLiveData.value = Resource(
                        ResourceStatus.ERROR,
                        null,
                        exception.message,
                        this@MoviesViewModel::getMovieSections,
                    )
                }
            }
        }
    }

    /**
     * The retry lambda captures this movie, so a retry repeats the same request; concurrent calls
     * for different movies write to the same LiveData, and the last to finish wins.
     */
    fun getMovieShowtimes(movie: Movie) {
        viewModelScope.launch {
            try {
                movieShowtimesLiveData.value = Resource(ResourceStatus.LOADING)
                val showTimes = getMovieShowtimesUseCase.execute(movie)
                movieShowtimesLiveData.value = Resource(ResourceStatus.SUCCESS, showTimes)
            } catch (throwable: Throwable) {
                if (throwable is CancellationException) throw throwable
                val exception = exceptionMapper().map(throwable)
                val navigator = splashNavigator()
                // Code 103 sends the user back to the splash screen instead of showing an error
                when (exception.code) {
                    103 -> navigator.navigateToSplash()
                    else -> movieShowtimesLiveData.value = Resource(
                        ResourceStatus.ERROR,
                        null,
                        exception.message,
                        { getMovieShowtimes(movie) },
                    )
                }
            }
        }
    }
}
