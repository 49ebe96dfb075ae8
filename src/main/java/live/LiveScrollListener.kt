package live

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixvadex.abc.features.life.ABCLiveActivity

/**
 * Asks for the next page when the list is scrolled down to its last row.
 */
class LiveScrollListener(private val activity: ABCLiveActivity) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        // Only downward scrolls with the last row visible ask for the next page; other layout
        // managers never trigger a load.
        if (dy > 0 && manager.findLastVisibleItemPosition() >= manager.itemCount - 1) activity.presenter.getEntries()
    }
}
