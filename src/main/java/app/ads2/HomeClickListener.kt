/*
 * Opens the offers screen for action 0 when the fragment is attached to an activity; any other
 * action makes the home fragment refresh with its tertiary navigation action.
 */
package app.ads2

import android.content.Intent
import android.view.View
import com.ixvadex.abc.features.events.OffersActivity
import com.ixvadex.abc.features.home.HomeFragment

class HomeClickListener(private val fragment: HomeFragment, private val action: Int) :
    View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val activity = fragment.activity
                if (activity != null) {
                    fragment.startActivity(Intent(activity, OffersActivity::class.java))
                }
            }
            else -> fragment.refreshMovies(HomeFragment.NavigateToTertiaryAction(fragment))
        }
    }
}
