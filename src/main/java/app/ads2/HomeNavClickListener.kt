/*
 * Handles home navigation clicks: id 0 opens the account screen sliding up over a still exit
 * animation, and any other id refreshes the home fragment with its secondary navigation action.
 */
package app.ads2

import android.app.ActivityOptions
import android.content.Intent
import android.view.View
import com.ixvadex.abc.features.account.MyAccountActivity
import com.ixvadex.abc.features.home.HomeFragment

class HomeNavClickListener(private val fragment: HomeFragment, private val id: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (id) {
            0 -> {
                // requireActivity throws IllegalStateException if the fragment is detached when
                // clicked.
                val activity = fragment.requireActivity()
                val myAccount = Intent(activity, MyAccountActivity::class.java)
                val options = ActivityOptions.makeCustomAnimation(
                    activity,
                    com.ixvadex.abc.R.anim.slide_up,
                    com.ixvadex.abc.R.anim.stay
                ).toBundle()
                fragment.startActivity(myAccount, options)
            }
            else -> fragment.refreshMovies(HomeFragment.NavigateToSecondaryAction(fragment))
        }
    }
}
