/*
 * Starts the events activity when a clicked view fires, launching it from the home fragment and
 * doing nothing if that fragment has no activity yet or anymore.
 */
package clicks

import android.content.Intent
import android.view.View
import com.ixvadex.abc.features.events.EventsActivity
import com.ixvadex.abc.features.home.HomeFragment

/** The home screen's second section (kind 8): the events. */
class SectionClickListener(private val kind: Int, private val fragment: HomeFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val activity = fragment.activity ?: return
        fragment.startActivity(Intent(activity, EventsActivity::class.java))
    }
}
