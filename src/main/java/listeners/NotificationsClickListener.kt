package listeners

import android.view.View
import com.ixvadex.abc.features.home.HomeFragment

/** The badge of the home screen's menu item (kind 6): opens its screen like the icon does. */
class NotificationsClickListener(private val kind: Int, private val fragment: HomeFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // Each click builds a new tertiary action and runs it through refreshMovies, as the icon
        // does.
        fragment.refreshMovies(HomeFragment.NavigateToTertiaryAction(fragment))
    }
}
