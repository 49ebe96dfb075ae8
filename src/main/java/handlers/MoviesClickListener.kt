/*
 * Opens the movies screen on tap; a fragment no longer attached to an activity ignores the click,
 * since the Intent needs that activity as context.
 */
package handlers

import android.content.Intent
import android.view.View
import com.ixvadex.abc.features.home.HomeFragment
import com.ixvadex.abc.features.movies.MoviesActivity

/** The home screen's movies area (kind 6): the cinema sections. */
class MoviesClickListener(private val kind: Int, private val fragment: HomeFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val activity = fragment.activity ?: return
        fragment.startActivity(Intent(activity, MoviesActivity::class.java))
    }
}
