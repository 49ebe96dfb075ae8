package interactions

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ixvadex.abc.features.home.HomeFragment

/** Pull to refresh on the home screen (kind 10): loads the card, counts and movies again. */
class HomeRefreshListener(private val kind: Int, private val fragment: HomeFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        val viewModel = fragment.getViewModel()
        // Without a view model nothing loads, so the spinner is turned off here.
        if (viewModel == null) {
            fragment.binding?.refreshLayout?.isRefreshing = false
            return
        }
        viewModel.updateHomeUi()
        viewModel.fetchUserMovies()
    }
}
