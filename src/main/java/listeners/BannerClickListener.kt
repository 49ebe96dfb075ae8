package listeners

import android.content.Intent
import android.view.View
import com.ixvadex.abc.features.home.HomeFragment
import com.ixvadex.abc.features.life.ABCLiveActivity

/** The home screen's first section (kind 3): the news feed, ABC Live. */
class BannerClickListener(private val kind: Int, private val fragment: HomeFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // Once the fragment is detached from its activity, the tap is ignored.
        val activity = fragment.activity ?: return
        fragment.startActivity(Intent(activity, ABCLiveActivity::class.java))
    }
}
