/*
 * A retry action that reruns HomeViewModel.loadMovies, attached to a movies ERROR resource.
 */
package app.ads2

class RetryMoviesAction(private val viewModel: HomeViewModel) : () -> Unit {
    override fun invoke() = viewModel.loadMovies()
}
